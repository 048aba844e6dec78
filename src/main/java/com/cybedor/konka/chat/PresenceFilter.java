/*
 * Accepts only Presence packets, so the presence listener that ChatService registers with this
 * filter receives nothing else.
 */
package com.cybedor.konka.chat;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

class PresenceFilter implements PacketFilter {
    final ChatService service;

    PresenceFilter(ChatService service) {
        this.service = service;
    }

    @Override
    public boolean accept(Packet packet) {
        return packet instanceof Presence;
    }
}
