/*
 * Sends a subject "6" message to the given recipient and broadcasts sendresult with the send flag.
 * The message carries the body, the current user's portrait, nick and username, and the group's
 * name and portrait.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DateUtils;

import org.jivesoftware.smack.packet.Message;

class SendMessageTask
implements Runnable {
    final ChatService service;
    final String body;
    final String groupName;
    final String portrait;
    final String recipient;

    SendMessageTask(ChatService chatService, String body, String groupName, String portrait, String recipient) {
        this.service = chatService;
        this.body = body;
        this.groupName = groupName;
        this.portrait = portrait;
        this.recipient = recipient;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.setBody(this.body);
        message.setSubject("6");
        // Own portrait and nick have null turned into "" before sending, while group_name and
        // portrait below go as given.
        message.setProperty("chat_object_portrait", DateUtils.cleanValue(TApplication.currentUser.getPortrait()));
        message.setProperty("chat_object_nick", DateUtils.cleanValue(TApplication.currentUser.getNickName()));
        message.setProperty("group_name", this.groupName);
        message.setProperty("portrait", this.portrait);
        message.setProperty("username", TApplication.currentUser.getUserName());
        // Delivery goes through XmppHelper.sendMessageTo with the recipient as given, not through
        // a Chat object.
        boolean success = XmppHelper.sendMessageTo(this.recipient, message, XmppConnectionManager.connection);
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.sendresult");
        // Whatever the send returned is broadcast, so a failure still reaches listeners as false.
        intent.putExtra(this.service.getString(2131428241), success);
        this.service.sendBroadcast(intent);
    }
}
