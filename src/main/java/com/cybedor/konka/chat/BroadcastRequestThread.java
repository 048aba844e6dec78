/*
 * Sends the same request message, with subject "7", to each JID in members except the current
 * user, and then broadcasts sendrequestsuccess once. sendMessageQuietly swallows send errors, so
 * the broadcast follows whether or not any send worked.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.interf.TApplication;

import java.util.List;

import org.jivesoftware.smack.packet.Message;

class BroadcastRequestThread extends Thread {

    final ChatService service;
    /**
     * Raw list whose elements are cast to String. Each must be a full JID, since it is compared
     * with the user's own address and passed unchanged to the chat manager.
     */
    final List members;
    final String groupName;
    final String portrait;
    final String message;

    BroadcastRequestThread(ChatService chatService, List memberList, String group, String portraitUrl, String messageText) {
        service = chatService;
        members = memberList;
        groupName = group;
        portrait = portraitUrl;
        message = messageText;
    }

    @Override
    public void run() {
        for (int i = 0; i < members.size(); i++) {
            Message msg = new Message();
            msg.setProperty("group_name", groupName);
            msg.setProperty("chat_object_nick", TApplication.currentUser.getNickName());
            msg.setProperty("portrait", portrait);
            msg.setProperty("username", TApplication.currentUser.getUserName());
            msg.setSubject("7");
            msg.setBody(message);
            // For user number "1001" on service "s" this gives "1001@s"; a member equal to that is
            // the sender itself and gets no message.
            String userNo = TApplication.currentUser.getUserNo() + "@" + XmppConnectionManager.connection.getServiceName();
            if (!((String) members.get(i)).equals(userNo)) {
                XmppHelper.sendMessageQuietly((String) members.get(i), msg, XmppConnectionManager.connection);
            }
        }
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.sendrequestsuccess");
        service.sendBroadcast(intent);
    }
}
