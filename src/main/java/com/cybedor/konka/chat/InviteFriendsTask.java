/*
 * Sends each listed member a one-to-one subject "12" message carrying the body and a group_name
 * property; no result broadcast follows.
 */
package com.cybedor.konka.chat;

import java.util.ArrayList;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

class InviteFriendsTask
implements Runnable {
    final ChatService service;
    final ArrayList members;
    final String groupName;
    final String body;

    InviteFriendsTask(ChatService chatService, ArrayList members, String groupName, String body) {
        this.service = chatService;
        this.members = members;
        this.groupName = groupName;
        this.body = body;
    }

    @Override
    public void run() {
        // Members are bare ids, and each gets "@" plus the service name appended. An empty list
        // sends nothing, and a failed send is printed without stopping the loop.
        for (int i = 0; i < this.members.size(); ++i) {
            Chat chat = XmppConnectionManager.connection.getChatManager().createChat((String)this.members.get(i) + "@" + XmppConnectionManager.connection.getServiceName(), null);
            Message message = new Message();
            message.setSubject("12");
            message.setProperty("group_name", this.groupName);
            message.setBody(this.body);
            try {
                chat.sendMessage(message);
            }
            catch (XMPPException e) {
                e.printStackTrace();
            }
        }
    }
}
