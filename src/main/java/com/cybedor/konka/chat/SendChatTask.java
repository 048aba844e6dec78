/*
 * Sends a one-to-one chat message to the current chat object, stamped with the current user's
 * portrait, nick, employee flag, username and send time. For some subjects it reports the send
 * result back by broadcast, along with the caller's sequence number.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.DateUtils;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.packet.Message;

class SendChatTask
implements Runnable {
    final ChatService service;
    final String body;
    final String subject;
    final String content;
    final int sequence;

    SendChatTask(ChatService chatService, String body, String subject, String content, int sequence) {
        this.service = chatService;
        this.body = body;
        this.subject = subject;
        this.content = content;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        // The recipient is whatever TApplication.chatManager holds as the chat object when the
        // task runs, not when it was constructed.
        Chat chat = XmppHelper.createChat(TApplication.chatManager.getChatObjectId(), XmppConnectionManager.connection);
        Message message = new Message();
        message.setBody(this.body);
        message.setSubject(this.subject);
        message.setProperty("chat_object_portrait", DateUtils.cleanValue(TApplication.currentUser.getPortrait()));
        message.setProperty("chat_object_nick", DateUtils.cleanValue(TApplication.currentUser.getNickName()));
        message.setProperty("send_time", AppInfo.getCurrentTime());
        message.setProperty("c_employee_flag", DateUtils.cleanValue(TApplication.currentUser.getEmployeeFlag()));
        message.setProperty("username", TApplication.currentUser.getUserName());
        // Content is attached only for subjects "3" and "2", the same rule the receiver uses when
        // it reads the content extra.
        if ("3".equals(this.subject) || "2".equals(this.subject)) {
            message.setProperty("content", this.content);
        }
        boolean success = XmppHelper.sendChatMessage(chat, message);
        // Only subjects "22", "1" and "14" get a send_message_response. The sequence lets the
        // sender match the response to its request; other subjects get no report.
        if (message.getSubject().equals("22") || message.getSubject().equals("1") || message.getSubject().equals("14")) {
            Intent intent = new Intent();
            intent.setAction("com.cybedor.konka.service.ChatService.send_message_response");
            intent.putExtra(this.service.getString(2131428241), success);
            intent.putExtra(this.service.getString(2131428238), this.sequence);
            this.service.sendBroadcast(intent);
        }
    }
}
