/*
 * Turns a tap on a request's agree button into a broadcast to the chat service action for that
 * request's signature code. Extra keys come from string resources, so the receiver must read them
 * through the same resources. The row position is sent along in each case.
 */
package com.cybedor.konka.adapter;

import android.content.Intent;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.util.CrashLogger;

class FriendRequestClickListener implements View.OnClickListener {

    final FriendRequestAdapter adapter;
    final UserBean request;
    final int position;

    FriendRequestClickListener(FriendRequestAdapter adapter, UserBean request, int position) {
        this.adapter = adapter;
        this.request = request;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // For code "2", displayName goes under the friend jid key and userNo under the friend name
        // key.
        if (request.getSignature().equals("2")) {
            intent.setAction("com.cybedor.konka.service.ChatService.verifyfriend");
            intent.putExtra(adapter.context.getString(R.string.activity_newfriend_friendjid), request.getDisplayName());
            intent.putExtra(adapter.context.getString(R.string.activity_newfriend_friendname), request.getUserNo());
            intent.putExtra(adapter.context.getString(R.string.intent_message_position), position);
        } else if (request.getSignature().equals("5")) {
            intent.setAction("com.cybedor.konka.service.ChatService.agreeaddgroup");
            intent.putExtra(adapter.context.getString(R.string.intent_key_group_id), request.getDisplayName());
            intent.putExtra(adapter.context.getString(R.string.activity_newfriend_friendjid), request.getUserNo());
            intent.putExtra(adapter.context.getString(R.string.activity_addgroup_group_name), request.getRealName());
            intent.putExtra(adapter.context.getString(R.string.intent_message_position), position);
            intent.putExtra(adapter.context.getString(R.string.intent_key_group_portrait), request.getSex());
            intent.putExtra(adapter.context.getString(R.string.intent_key_chatobject_nick), request.getNick());
        } else if (request.getSignature().equals("6")) {
            intent.setAction("com.cybedor.konka.service.ChatService.receiveinvite");
            intent.putExtra(adapter.context.getString(R.string.intent_key_group_id), request.getDisplayName());
            intent.putExtra(adapter.context.getString(R.string.intent_message_position), position);
            intent.putExtra(adapter.context.getString(R.string.intent_key_username), request.getUserNo());
            intent.putExtra(adapter.context.getString(R.string.intent_key_group_name), request.getNick());
            intent.putExtra(adapter.context.getString(R.string.intent_key_group_portrait), request.getPortrait());
            CrashLogger.trace("group_id=" + request.getDisplayName());
        }
        // For any other code the intent has no action or extras; the adapter disables the button
        // for those codes.
        adapter.context.sendBroadcast(intent);
    }
}
