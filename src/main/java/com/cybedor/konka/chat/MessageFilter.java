/*
 * Packet filter that accepts only Smack Message packets; instanceof is false for null, so a null
 * packet is rejected too.
 */
package com.cybedor.konka.chat;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

/**
 * @ClassName: MessageFilter
 * @Description: 消息过滤
 * 
 */
class MessageFilter implements PacketFilter {

    final ChatService service;

    MessageFilter(ChatService service) {
	this.service = service;
    }

    @Override
    public boolean accept(Packet packet) {
	return (packet instanceof Message);
    }
}
