/*
 * Asks XmppHelper to remove the friend. On success it deletes the local chat for that JID and
 * sends the friend a body-less subject "17" message, then it always broadcasts deletefriendresult
 * with the removal flag.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

class DeleteFriendTask
extends Thread {
    final ChatService service;
    final String jid;

    DeleteFriendTask(ChatService chatService, String jid) {
        this.service = chatService;
        this.jid = jid;
    }

    @Override
    public void run() {
        boolean removed = XmppHelper.removeFriend(this.jid, XmppConnectionManager.connection);
        if (removed) {
            this.service.chatDataStore.deleteChat(this.jid);
            Chat chat = XmppConnectionManager.connection.getChatManager().createChat(this.jid, null);
            Message message = new Message();
            message.setSubject("17");
            try {
                // A failed send is only printed. The broadcast below still reports true, because
                // it reflects removeFriend and not this notice.
                chat.sendMessage(message);
            }
            catch (XMPPException xMPPException) {
                xMPPException.printStackTrace();
            }
        }
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.deletefriendresult");
        intent.putExtra(this.service.getString(2131428241), removed);
        this.service.sendBroadcast(intent);
    }
}
