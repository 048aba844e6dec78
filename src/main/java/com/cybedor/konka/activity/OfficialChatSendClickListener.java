/*
 * Sends the input box text through sendMessage with true as its second argument; empty text only
 * shows a toast. The text is not trimmed, so spaces alone count as content.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

/**
 * 发送消息
 */
class OfficialChatSendClickListener implements View.OnClickListener{

    final OfficialChatActivity activity;

    OfficialChatSendClickListener(OfficialChatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.inputEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(activity, activity.getString(R.string.message_empty));
        } else {
            activity.sendMessage(content,true);

            activity.titleBar.setLoading(false);
        }
    }
}
