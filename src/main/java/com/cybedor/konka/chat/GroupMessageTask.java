package com.cybedor.konka.chat;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.CrashLogger;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;

/**
 * Runnable that invites the sender of a received message into the group named by that message's
 * body, then posts a subject "20" notice to the room.
 */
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
        // The incoming body holds only the group id; the room JID is built as
        // id@groupservice.<service name>.
        String roomJid = this.message.getBody() + "@groupservice." + XmppConnectionManager.connection.getServiceName();
        MultiUserChat multiUserChat = new MultiUserChat(XmppConnectionManager.connection, roomJid);
        Message message = new Message();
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
        XmppHelper.inviteToGroup(multiUserChat, inviter, message);
        Message message2 = new Message();
        // The notice body is the original message's chat_object_nick property, sent to the same
        // room JID built above.
        message2.setBody((String)this.message.getProperty("chat_object_nick"));
        message2.setSubject("20");
        message2.setType(Message.Type.groupchat);
        message2.setTo(this.message.getBody() + "@groupservice." + XmppConnectionManager.connection.getServiceName());
        XmppHelper.sendGroupMessage(multiUserChat, message2);
    }
}
