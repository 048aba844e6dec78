/*
 * Dispatches taps on the chat input bar by view id: the voice switch, the emoji panel toggle, the
 * add button, and the send action wired to the camera id.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

public class ChatToolbarClickListener implements View.OnClickListener{

    final ChatActivity chatActivity;

    protected ChatToolbarClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.chat_bottom_voice:
            chatActivity.updateInputViews();
            break;
        case R.id.chat_bottom_emoji:
            if (chatActivity.faceView.isShown()) {
                chatActivity.faceView.setVisibility(View.GONE);
            } else {
                // Opening the emoji panel collapses the title and hides the photo grid, so only
                // one bottom panel is open at a time.
                chatActivity.titleView.setExpanded(false);
                chatActivity.faceView.setVisibility(View.VISIBLE);
                chatActivity.photoGrid.setVisibility(View.GONE);
            }
            break;
        case R.id.chat_bottom_add:
            chatActivity.toggleSoftInput(true);
            // When the text box is gone or invisible, this calls updateInputViews, the same call
            // the voice button makes.
            if (View.GONE == chatActivity.inputEdit.getVisibility()
                    || View.INVISIBLE == chatActivity.inputEdit.getVisibility()) {
                chatActivity.updateInputViews();
            }
            if (chatActivity.faceView.getVisibility() == View.VISIBLE) {
                chatActivity.faceView.setVisibility(View.GONE);
            }
            chatActivity.photoGrid.setVisibility(View.GONE);
            chatActivity.listView.getRefreshableView()
                    .setSelection(chatActivity.listView.getBottom());
            break;
        case R.id.chat_bottom_camera:
            // Empty or all-space input only shows a prompt. Otherwise the trimmed text, such as
            // "hi" from " hi ", goes to sendMessageTask with "1", "0" and "", and the box is
            // cleared.
            if (chatActivity.inputEdit.getText().toString().trim().equals("")) {
                ToastUtil.show(chatActivity, chatActivity.getString(R.string.input_message));
            }else {
                String text = chatActivity.inputEdit.getText().toString().trim();
                chatActivity.sendMessageTask(text, "1", "0", "");
                chatActivity.inputEdit.setText("");
            }
            break;
        default:
            break;
        }
    }
}
