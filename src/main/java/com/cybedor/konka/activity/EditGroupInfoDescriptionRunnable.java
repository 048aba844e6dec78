/*
 * Writes the activity's groupPortraitUrl for its groupId into the local database through LocalDao,
 * so the stored group keeps the new portrait.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class EditGroupInfoDescriptionRunnable implements Runnable {
    final EditGroupInfoActivity activity;

    EditGroupInfoDescriptionRunnable(EditGroupInfoActivity editgroupinfoactivity) {
        activity = editgroupinfoactivity;
    }

    @Override
    public void run() {
        new LocalDao().updateGroupPortrait(activity.groupId, activity.groupPortraitUrl);
    }
}
