/*
 * Dispatches each incoming message to a ChatService handler chosen by its subject: "0" goes to
 * room messages, "18" to push notices, "200" and "202" to the state's menu handler, and "201" to
 * its chat handler. Any other subject is routed by type, chat or groupchat. Messages with no
 * subject are dropped.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.util.CrashLogger;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Message.Type;
import org.jivesoftware.smack.packet.Packet;

/**
 * @ClassName: ChatPacketListener
 * @Description: 消息监听
 * 
 */
class ChatPacketListener implements PacketListener {

	final ChatService service;

	ChatPacketListener(ChatService service) {
		this.service = service;
	}

	@Override
	public void processPacket(Packet packet) {
		// Any non-Message packet would throw ClassCastException here; MessageFilter accepts only
		// Message instances.
		Message message = (Message) packet;
		CrashLogger.trace("wzl", "====>>>" + message.toString());
		if (message.getSubject() != null && message.getSubject().equals("0")) {
			// 群消息
			service.handleRoomMessage(message);
		} else if (message.getSubject() != null && "18".equals(message.getSubject())) {
			// 通知消息
			service.handlePushMessage(message);
		} else if ((message.getSubject() != null && message.getSubject().equals("200"))
				|| (message.getSubject() != null && message.getSubject().equals("202"))) {
			service.serviceState.handleMenuMessage(message);
		} else if (message.getSubject() != null && message.getSubject().equals("201")) {
			service.serviceState.handleChatMessage(service, message);
		} else if (message.getType() != null && message.getSubject() != null) {
			// Reached only for subjects outside the codes above. For example, a chat-type message
			// with subject "0" has already gone to handleRoomMessage.
			if (Type.chat == message.getType()) {
				// 处理个人消息
				service.handleIncomingMessage(message);
			} else if (Type.groupchat == message.getType()) {
				// 群消息
				service.handlePresenceMessage(message);
			}
		}
	}

}
