/*
 * Persists the activity's current group name, description and notice for groupId to the local
 * database in one LocalDao update call.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class EditGroupInfoSaveRunnable implements Runnable {
    final EditGroupInfoActivity activity;

    EditGroupInfoSaveRunnable(EditGroupInfoActivity editgroupinfoactivity) {
        activity = editgroupinfoactivity;
    }

    @Override
    public void run() {
        new LocalDao().updateGroupInfo(activity.groupId, activity.groupName, activity.groupDesc, activity.groupNotice);
    }
}
