/*
 * Answers a verification by sending the JID a body-less message whose subject depends on type; no
 * result broadcast follows.
 */
package com.cybedor.konka.chat;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

class SendVerifyResultTask
implements Runnable {
    final ChatService service;
    final String jid;
    final String type;

    SendVerifyResultTask(ChatService chatService, String jid, String type) {
        this.service = chatService;
        this.jid = jid;
        this.type = type;
    }

    @Override
    public void run() {
        Chat chat = XmppConnectionManager.connection.getChatManager().createChat(this.jid, null);
        Message message = new Message();
        // Type "1" gives subject "15" and "0" gives "16"; any other value sends the message with
        // no subject. A failed send is only printed.
        if ("1".equals(this.type)) {
            message.setSubject("15");
        } else if ("0".equals(this.type)) {
            message.setSubject("16");
        }
        try {
            chat.sendMessage(message);
        }
        catch (XMPPException e) {
            e.printStackTrace();
        }
    }
}
