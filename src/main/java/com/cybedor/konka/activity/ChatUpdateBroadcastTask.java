/*
 * Marks a chat as read in the local database, then broadcasts the chat service's update action;
 * the write comes first so any receiver that reloads sees the read state.
 */
package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.database.LocalDao;

class ChatUpdateBroadcastTask implements Runnable {

    final ChatActivity chatActivity;
    final String text;

    ChatUpdateBroadcastTask(ChatActivity chatActivity, String text) {
        this.chatActivity = chatActivity;
        this.text = text;
    }

    @Override
    public void run() {
        LocalDao dao = new LocalDao();
        dao.markChatRead(text);
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.updateui");
        chatActivity.sendBroadcast(intent);
    }
}
