/*
 * Sends a groupchat message to the group that TApplication.chatManager currently points at,
 * through the MultiUserChat the service keeps in roomChats under that group id. The sender's
 * portrait, nick and name plus the group's portrait and name are attached as properties, and
 * subjects "2" and "3" can also carry content. Only subject "1" triggers the send_message_response
 * broadcast, which carries the send result and requestCode.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.DateUtils;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Message.Type;

class SendGroupChatTask implements Runnable {

    final ChatService service;
    final String subject;
    final String body;
    final String content;
    final int requestCode;

    SendGroupChatTask(ChatService chatService, String messageBody, String messageSubject, String extraContent, int code) {
        service = chatService;
        body = messageBody;
        subject = messageSubject;
        content = extraContent;
        requestCode = code;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.setBody(body);
        message.setSubject(subject);
        // Content is attached only for these two subjects and only when non-null; for other
        // subjects it is dropped even when set.
        if ("3".equals(subject) || "2".equals(subject)) {
            if (content != null) {
                message.setProperty("content", content);
            }
        }
        message.setProperty("chat_object_portrait", DateUtils.cleanValue(TApplication.currentUser.getPortrait()));
        message.setProperty("chat_object_nick", DateUtils.cleanValue(TApplication.currentUser.getNickName()));
        message.setProperty("send_time", AppInfo.getCurrentTime());
        message.setProperty("chat_group_portrait", DateUtils.cleanValue(TApplication.chatManager.getPortrait()));
        message.setProperty("chat_group_name", TApplication.chatManager.getChatObjectNick());
        message.setProperty("username", TApplication.currentUser.getUserName());
        String to = TApplication.chatManager.getChatObjectId() + "@groupservice." + XmppConnectionManager.connection.getServiceName();
        message.setTo(to);
        message.setType(Type.groupchat);
        // If roomChats holds no room for the id, get returns null, and sendGroupMessage logs this
        // and returns false instead of throwing.
        boolean ss = XmppHelper.sendGroupMessage(service.roomChats.get(TApplication.chatManager.getChatObjectId()), message);
        // The subject is read back from the message, so subject must be non-null; the
        // constant-first form used above would not need this.
        if (message.getSubject().equals("1")) {
            Intent intent = new Intent();
            intent.setAction("com.cybedor.konka.service.ChatService.send_message_response");
            intent.putExtra(service.getString(R.string.message_status), ss);
            intent.putExtra(service.getString(R.string.return_send_message_code), requestCode);
            service.sendBroadcast(intent);
        }
    }
}
