package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

/**
 * Updates the send status of pending stored messages off the UI thread; nothing is refreshed
 * afterwards.
 */
class ChatRemoveMessageTask implements Runnable {

    final ChatActivity chatActivity;
    final String content;

    ChatRemoveMessageTask(ChatActivity chatActivity, String content) {
        this.chatActivity = chatActivity;
        this.content = content;
    }

    @Override
    public void run() {
        LocalDao dao = new LocalDao();
        dao.updateSendStatus(content);
    }
}
