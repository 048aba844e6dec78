/*
 * Sends a message with subject "8" about a group to one user, then reports the outcome in a
 * receiveresponse broadcast with the send status and requestCode. The request is recorded through
 * chatDataStore.sendFriendRequest only when the send succeeds.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;

import org.jivesoftware.smack.packet.Message;

class SendPrivateMessageTask implements Runnable {

    final ChatService service;
    final String groupName;
    final String portrait;
    final String jid;
    final String text;
    final int requestCode;

    /**
     * The arguments come in the order text, group, portrait, target, which differs from the field
     * order.
     */
    SendPrivateMessageTask(ChatService chatService, String messageText, String group, String portraitUrl, String targetJid,
            int code) {
        service = chatService;
        text = messageText;
        groupName = group;
        portrait = portraitUrl;
        jid = targetJid;
        requestCode = code;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.setBody(text);
        message.setProperty("group_name", groupName);
        message.setProperty("chat_object_nick", TApplication.currentUser.getNickName());
        message.setProperty("portrait", portrait);
        message.setSubject("8");
        // targetJid is a bare id, so "1001" on service "s" becomes "1001@s".
        String to = jid + "@" + XmppConnectionManager.connection.getServiceName();
        boolean state = XmppHelper.sendMessageToFriend(to, message, XmppConnectionManager.connection);
        if (state) {
            service.chatDataStore.sendFriendRequest(text, jid);
        }
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.receiveresponse");
        intent.putExtra(service.getString(R.string.message_status), state);
        intent.putExtra(service.getString(R.string.return_send_message_code), requestCode);
        service.sendBroadcast(intent);
    }
}
