/*
 * Handles code 40 from FriendInfoLoadTask on the screen's thread. It ends the progress dialog,
 * shows a notice and sets an OK result without finishing, so the caller learns of the change once
 * the user leaves.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;

/**
 * 好友信息消息处理器
 */
class FriendInfoMessageHandler extends Handler {

    final ChatFriendInfoActivity activity;

    FriendInfoMessageHandler(ChatFriendInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 40:
            DialogUtil.dismissProgress();
            ToastUtil.show(activity, activity.getString(R.string.friendopvry));
            activity.setResult(Activity.RESULT_OK);
            break;
        default:
            break;
        }
    }
}
