/*
 * Marks the stored new-friend entries as read through LocalDao and posts no message afterwards.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class NewFriendsSyncRunnable implements Runnable {

    final NewFriendsActivity activity;

    NewFriendsSyncRunnable(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new LocalDao().markNewFriendsRead();
    }
}
