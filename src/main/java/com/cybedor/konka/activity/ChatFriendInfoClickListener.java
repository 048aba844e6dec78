/*
 * Opens the chat partner's profile screen, filling it from the shared chat manager's current
 * target rather than from fields of the activity.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

/**
 * 点击聊天窗口人物信息的事件监听器
 */
class ChatFriendInfoClickListener implements View.OnClickListener {

    final ChatActivity activity;

    ChatFriendInfoClickListener(ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Keys come from string resources, so the receiving screen must read the same resource
        // strings; note that the extra-one value travels under the remark-flag key.
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.intent_key_chat_nick), TApplication.chatManager.getChatObjectNick());
        bundle.putString(activity.getString(R.string.intent_key_chat_id), TApplication.chatManager.getChatObjectId());
        bundle.putString(activity.getString(R.string.intent_key_oaccount), TApplication.chatManager.getChatObjectUsername());
        bundle.putString(activity.getString(R.string.intent_key_chat_remark_flag), TApplication.chatManager.getExtraOne());
        bundle.putString(activity.getString(R.string.intent_key_chat_icon), TApplication.chatManager.getPortrait());
        bundle.putString(activity.getString(R.string.intent_key_chat_remark), TApplication.chatManager.getChatObjectNote());
        // Request code 24 lets the activity tell this result apart from its other results.
        IntentUtil.startActivityForResult(activity, ChatFriendInfoActivity.class, bundle, 24);
    }
}
