/*
 * Joins a multi-user chat room when an invitation arrives. It calls the service's
 * acceptGroupInvite up to three times on the same MultiUserChat and stops at the first success.
 * Each failed attempt is retried at once, with no delay.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.util.CrashLogger;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.InvitationListener;
import org.jivesoftware.smackx.muc.MultiUserChat;

/**
 * @ClassName: ChatInvitationListener
 * @Description: 添加群监听
 * 
 */
class ChatInvitationListener implements InvitationListener {

	final ChatService service;

	ChatInvitationListener(ChatService service) {
		this.service = service;
	}

	@Override
	public void invitationReceived(Connection conn, String room, String inviter, String reason, String password,
			Message message) {
		int receiveMessageTimes = 0;
		CrashLogger.trace("room----" + room);
		CrashLogger.trace("message====" + message.toString());
		CrashLogger.trace("inviter=====" + inviter);
		MultiUserChat muc = new MultiUserChat(XmppConnectionManager.connection, room);
		String jid = room.substring(0, room.lastIndexOf("@"));
		while (receiveMessageTimes < 3) {
			if (service.acceptGroupInvite(muc, jid, message)) {
				CrashLogger.trace("加入群。。。。。。。。。。。。。。。。" + jid);
				break;
			}
			receiveMessageTimes++;
		}
	}
}
