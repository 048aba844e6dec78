/*
 * Removes a chat object's messages, chat-list entry, new-friend row and friend row, in that order,
 * through one LocalDao instance keyed on the same id.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.database.LocalDao;

class ChatDeleteTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final String chatObjectId;

    ChatDeleteTask(ChatDispatcher chatDispatcher, String chatObjectId) {
        this.chatDispatcher = chatDispatcher;
        this.chatObjectId = chatObjectId;
    }

    public void run() {
        LocalDao localDao = new LocalDao();
        localDao.deleteChat(chatObjectId);
        localDao.deleteChatList(chatObjectId);
        localDao.deleteNewFriendByJid(chatObjectId);
        localDao.deleteFriend(chatObjectId);
    }
}
