/*
 * Asks XmppHelper to add the user and broadcasts sendresult with the success flag and the user's
 * full JID.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

class SendFriendRequestTask
implements Runnable {
    final ChatService service;
    final String user;

    SendFriendRequestTask(ChatService chatService, String user) {
        this.service = chatService;
        this.user = user;
    }

    @Override
    public void run() {
        boolean success = XmppHelper.addFriend(this.user, XmppConnectionManager.connection);
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.sendresult");
        intent.putExtra(this.service.getString(2131428241), success);
        // This JID extra sets this sendresult apart from SendMessageTask's, which uses the same
        // action without it.
        intent.putExtra(this.service.getString(2131427512), this.user + "@" + XmppConnectionManager.connection.getServiceName());
        this.service.sendBroadcast(intent);
    }
}
