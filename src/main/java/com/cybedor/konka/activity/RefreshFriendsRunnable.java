/*
 * Saves activity.friends, the full roster that ContactsLoader keeps, to local storage and then
 * broadcasts the refreshhomefriends action. The save completes before the broadcast is sent, so
 * whoever receives the broadcast can read the new data.
 */
package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.database.LocalDao;

class RefreshFriendsRunnable implements Runnable {

    final ContactsActivity activity;

    RefreshFriendsRunnable(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new LocalDao().saveFriends(activity.friends);
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.refreshhomefriends");
        activity.sendBroadcast(intent);
    }

}
