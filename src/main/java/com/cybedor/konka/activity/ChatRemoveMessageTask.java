package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

/**
 * Deletes a stored message off the UI thread; nothing is refreshed afterwards.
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
        dao.deleteMessage(content);
    }
}
