/*
 * Runnable that marks the given user's chat as read through LocalDao; it touches no UI or fragment
 * state.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.database.LocalDao;

class MarkReadRunnable implements Runnable {

    final MessageListFragment fragment;
    final String userId;

    MarkReadRunnable(MessageListFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        new LocalDao().markChatRead(userId);
    }

}
