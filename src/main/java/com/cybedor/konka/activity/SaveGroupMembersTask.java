/*
 * Writes the activity's members list, as it stands when run executes, to the local database under
 * the activity's group id.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class SaveGroupMembersTask implements Runnable {
    final GroupMemberActivity activity;

    SaveGroupMembersTask(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new LocalDao().saveGroupMembers(activity.members, activity.groupId);
    }
}
