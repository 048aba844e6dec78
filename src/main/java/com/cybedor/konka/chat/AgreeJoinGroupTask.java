/*
 * Invites one member into a group room and announces the invite in that room. run builds the room
 * address from the group id plus "@groupservice." and the service name of the shared
 * XmppConnectionManager connection. It sends the invitation, posts a groupchat message with
 * subject "20", records the request through the service's chatDataStore, and then broadcasts the
 * agreesuccess action carrying requestCode. The shared connection must be non-null before run
 * starts, since every step dereferences it.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.AppInfo;
import com.cybedor.konka.util.CrashLogger;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Message.Type;
import org.jivesoftware.smackx.muc.MultiUserChat;

class AgreeJoinGroupTask implements Runnable {

    final ChatService service;
    final String groupId;
    final String portrait;
    final String groupName;
    final String memberJid;
    final String message;
    /**
     * Echoed back in the broadcast extra so the caller can match the result to its request.
     */
    final int requestCode;

    AgreeJoinGroupTask(ChatService chatService, String group, String name, String portraitUrl, String member,
            String messageText, int code) {
        service = chatService;
        groupId = group;
        groupName = name;
        portrait = portraitUrl;
        memberJid = member;
        message = messageText;
        requestCode = code;
    }

    @Override
    public void run() {
        String groupJid = groupId + "@groupservice." + XmppConnectionManager.connection.getServiceName();
        MultiUserChat chat = new MultiUserChat(XmppConnectionManager.connection, groupJid);

        // The invitation payload carries the group name, the current user's nick and portrait, and
        // a send time; From is the current user's name plus "@" and the service name.
        Message addFriendMsg = new Message();
        addFriendMsg.setProperty("group_name", groupName);
        addFriendMsg.setProperty("nickname", TApplication.currentUser.getNickName());
        addFriendMsg.setProperty("portrait", portrait);
        addFriendMsg.setProperty("send_time", AppInfo.getCurrentTime());
        addFriendMsg.setFrom(TApplication.currentUser.getUserName() + "@" + XmppConnectionManager.connection.getServiceName());
        CrashLogger.debug("ggroupid===" + groupId);
        CrashLogger.debug("member_dixun---------" + memberJid);
        // memberJid is a bare id and the service name is appended here, so "1001" on service "s"
        // becomes "1001@s".
        XmppHelper.inviteToGroup(chat, memberJid + "@" + XmppConnectionManager.connection.getServiceName(), addFriendMsg);

        Message msg = new Message();
        msg.setBody(message);
        msg.setSubject("20");
        msg.setType(Type.groupchat);
        msg.setTo(groupId + "@groupservice." + XmppConnectionManager.connection.getServiceName());
        XmppHelper.sendGroupMessage(chat, msg);
        // The result of sendGroupMessage is not checked, so this record and the broadcast follow
        // even if the room message failed.
        service.chatDataStore.sendFriendRequest(groupId, memberJid);
        Intent intent = new Intent();
        intent.putExtra(service.getString(R.string.return_send_message_code), requestCode);
        intent.setAction("com.cybedor.konka.service.ChatService.agreesuccess");
        service.sendBroadcast(intent);
    }
}
