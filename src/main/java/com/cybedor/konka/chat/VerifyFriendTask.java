/*
 * Verifies the user through XmppHelper and posts a message for that user with flag 1 and the
 * shared group maps. It then broadcasts sendverifysuccess carrying the caller's sequence.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

class VerifyFriendTask
implements Runnable {
    final ChatService service;
    final String user;
    final String groupName;
    final int sequence;

    VerifyFriendTask(ChatService chatService, String user, String groupName, int sequence) {
        this.service = chatService;
        this.user = user;
        this.groupName = groupName;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        // The result of verifyFriend is not used; the post and broadcast below follow in every
        // case.
        XmppHelper.verifyFriend(this.user, XmppConnectionManager.connection);
        this.service.chatDataStore.postMessageWithExtras(this.user, this.groupName, 1, ChatService.groupNames, ChatService.groupPortraits);
        Intent intent = new Intent();
        intent.putExtra(this.service.getString(2131428238), this.sequence);
        intent.setAction("com.cybedor.konka.service.ChatService.sendverifysuccess");
        this.service.sendBroadcast(intent);
    }
}
