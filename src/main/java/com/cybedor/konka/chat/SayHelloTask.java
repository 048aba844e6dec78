/*
 * Sends a greeting with subject "5" to a friend, stamped with the current user's cleaned portrait
 * and nick and a send time. It then broadcasts sayhelloresponse with the friend's id. The
 * broadcast follows even if sending failed, because the result of sendMessageToUser is ignored.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.DateUtils;

import org.jivesoftware.smack.packet.Message;

class SayHelloTask implements Runnable {

    final ChatService service;
    /**
     * A bare id, because sendMessageToUser appends "@" and the service name itself.
     */
    final String jid;
    final String body;

    /**
     * The greeting text comes before the friend id in the argument order, unlike the field order.
     */
    SayHelloTask(ChatService chatService, String helloText, String friendJid) {
        service = chatService;
        jid = friendJid;
        body = helloText;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.setBody(body);
        message.setSubject("5");
        message.setProperty("chat_object_portrait", DateUtils.cleanValue(TApplication.currentUser.getPortrait()));
        message.setProperty("chat_object_nick", DateUtils.cleanValue(TApplication.currentUser.getNickName()));
        message.setProperty("send_time", AppInfo.getCurrentTime());
        XmppHelper.sendMessageToUser(jid, message, XmppConnectionManager.connection);
        Intent intent = new Intent();
        intent.putExtra(service.getString(R.string.extra_friend_jid), jid);
        intent.setAction("com.cybedor.konka.ChatService.sayhelloresponse");
        service.sendBroadcast(intent);
    }
}
