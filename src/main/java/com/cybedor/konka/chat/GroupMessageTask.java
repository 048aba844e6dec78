/*
 * Handles an incoming group message whose body is a room id. The body is turned into a room JID on
 * the "groupservice" subdomain, and a prepared subject "1" message is passed with the sender's
 * bare JID to XmppHelper.inviteToGroup. A subject "20" groupchat notice carrying the incoming
 * message's chat_object_nick is then sent to that room.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.CrashLogger;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;

class GroupMessageTask
implements Runnable {
    final ChatService service;
    final Message message;

    GroupMessageTask(ChatService chatService, Message message) {
        this.service = chatService;
        this.message = message;
    }

    @Override
    public void run() {
        String roomJid = this.message.getBody() + "@groupservice." + XmppConnectionManager.connection.getServiceName();
        MultiUserChat multiUserChat = new MultiUserChat(XmppConnectionManager.connection, roomJid);
        Message message = new Message();
        // group_name and portrait are copied from the incoming message, while nickname and the
        // from address come from the current user.
        message.setProperty("group_name", (String)this.message.getProperty("group_name"));
        message.setProperty("nickname", TApplication.currentUser.getNickName());
        message.setProperty("portrait", (String)this.message.getProperty("portrait"));
        message.setProperty("send_time", AppInfo.getCurrentTime());
        message.setSubject("1");
        message.setFrom(TApplication.currentUser.getUserId() + "@" + XmppConnectionManager.connection.getServiceName());
        CrashLogger.trace("群id" + this.message.getBody());
        CrashLogger.trace("来源===" + this.message.getFrom());
        // sender's bare JID, without the resource part
        String inviter = this.message.getFrom().substring(0, this.message.getFrom().lastIndexOf("/"));
        // The from address must contain "/"; for example, "u1@host/phone" gives "u1@host". Without
        // a "/", the substring above throws before anything is sent.
        XmppHelper.inviteToGroup(multiUserChat, inviter, message);
        Message notice = new Message();
        notice.setBody((String)this.message.getProperty("chat_object_nick"));
        notice.setSubject("20");
        notice.setType(Message.Type.groupchat);
        notice.setTo(this.message.getBody() + "@groupservice." + XmppConnectionManager.connection.getServiceName());
        XmppHelper.sendGroupMessage(multiUserChat, notice);
    }
}
