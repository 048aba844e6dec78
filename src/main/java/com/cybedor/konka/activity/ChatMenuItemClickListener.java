package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

/**
 * 聊天窗口底部拍照以及相册的事件监听器
 */
class ChatMenuItemClickListener implements AdapterView.OnItemClickListener {

    final ChatActivity chatActivity;

    ChatMenuItemClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the tapped cell; iconIds must line up with the grid adapter's order or the
        // wrong action runs.
        switch (chatActivity.iconIds[position]) {
        case R.drawable.tabpop_share:
            // 选择图片
            DialogHelper.showPhotoPickDialog(chatActivity);
            break;
        case R.drawable.tabpop_camera:
            // 拍照
            DialogHelper.showVideoPickDialog(chatActivity);
            break;
        default:
            break;
        }
    }
}
