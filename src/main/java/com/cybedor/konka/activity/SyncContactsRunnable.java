/*
 * Marks the new-friend records in local storage as read through LocalDao and posts nothing back to
 * the activity.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class SyncContactsRunnable implements Runnable {

    final ContactsActivity activity;

    SyncContactsRunnable(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LocalDao localDao = new LocalDao();
        localDao.markNewFriendsRead();
    }

}
