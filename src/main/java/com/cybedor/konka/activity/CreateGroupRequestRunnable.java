/*
 * Saves the activity's current groupInfo into the local database through a new LocalDao, on
 * whatever thread runs it.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class CreateGroupRequestRunnable implements Runnable {
    final CreateGroupActivity activity;

    CreateGroupRequestRunnable(CreateGroupActivity groupActivity) {
        activity = groupActivity;
    }

    @Override
    public void run() {
        new LocalDao().saveGroup(activity.groupInfo);
    }
}
