/*
 * Sets the new-friend entry found by jid and nickname to type "3", the value
 * IncomingFriendMessageTask checks for before it announces the friendship.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.database.LocalDao;

class FriendRequestTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final String jid;
    final String nickname;

    FriendRequestTask(ChatDispatcher chatDispatcher, String jid, String nickname) {
        this.chatDispatcher = chatDispatcher;
        this.jid = jid;
        this.nickname = nickname;
    }

    public void run() {
        new LocalDao().updateNewFriendType(jid, nickname, "3");
    }
}
