/*
 * Handles presence packets that pass PresenceFilter. A subscribe request plays the alert and
 * passes the sender to ChatService.handleSubscribeRequest. A subscribed reply plays the alert and
 * stores a friend message through the service's ChatDispatcher, using the shared group maps.
 */
package com.cybedor.konka.chat;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

class SubscriptionListener implements PacketListener {
	final ChatService service;

	SubscriptionListener(ChatService service) {
		this.service = service;
	}

	@Override
	public void processPacket(Packet packet) {
		Presence presence = (Presence) packet;
		// Presences without a type, and any type other than subscribe or subscribed, are ignored.
		if (presence.getType() != null) {
			if (presence.getType().equals(Presence.Type.subscribe)) {// 添加好友请求
				service.playNotificationSound();
				service.handleSubscribeRequest(presence.getFrom());
			} else if (presence.getType().equals(Presence.Type.subscribed)) {// 已为好友，进行通知
				service.playNotificationSound();
				service.chatDataStore.receiveFriendMessage(presence.getFrom(),
						ChatService.groupNames, ChatService.groupPortraits);
			}
		}
	}

}
