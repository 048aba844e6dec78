/*
 * Handles the chat back button. It opens the main screen when the activity is flagged to return
 * there and finishes otherwise; in both cases it then collapses the title bar and applies the
 * next-in and next-out transition.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

/**
 * 按下返回的事件监听器
 */
class ChatBackClickListener implements View.OnClickListener {

    final ChatActivity chatActivity;

    ChatBackClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View v) {
        if (chatActivity.returnToMain) {
            // 返回主页
            IntentUtil.startActivity(chatActivity, MainActivity.class);
        } else {
            chatActivity.finish();
        }
        chatActivity.titleView.setExpanded(false);
        chatActivity.overridePendingTransition(R.anim.activity_next_in, R.anim.activity_next_out);
    }
}
