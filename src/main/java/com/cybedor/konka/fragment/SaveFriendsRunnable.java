/*
 * Writes the full roster in allFriends to the local store, as run by saveFriends through
 * TaskExecutor, then broadcasts a home friends refresh; getActivity() must still return the host
 * when it finishes.
 */
package com.cybedor.konka.fragment;

import android.content.Intent;

import com.cybedor.konka.database.LocalDao;

class SaveFriendsRunnable implements Runnable {

    final ContactsFragment contacts;

    SaveFriendsRunnable(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void run() {
        final LocalDao dao = new LocalDao();
        dao.saveFriends(contacts.allFriends);
        final Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.refreshhomefriends");
        contacts.getActivity().sendBroadcast(intent);
    }
}
