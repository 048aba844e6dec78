/*
 * Marks new-friend invitations as read in the local store; it runs through TaskExecutor from
 * markNewFriendsRead and never uses its stored fragment.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.database.LocalDao;

class FriendsReadRunnable implements Runnable {

    final ContactsFragment contacts;

    FriendsReadRunnable(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void run() {
        final LocalDao dao = new LocalDao();
        dao.markNewFriendsRead();
    }
}
