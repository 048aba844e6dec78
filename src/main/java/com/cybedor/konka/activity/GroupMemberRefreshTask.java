/*
 * Cancellable background job that reloads the member screen from the local database. It replaces
 * members with the stored group members and selectedIds with the stored friend usernames. When
 * changed is set, it calls deleteNewFriend for each removed id in this group, then posts code 14
 * so the handler refreshes the list.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.CancellableTask;
import com.cybedor.konka.util.HandlerUtil;

class GroupMemberRefreshTask extends CancellableTask {
    final GroupMemberActivity activity;

    GroupMemberRefreshTask(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        activity.members.clear();
        LocalDao dao = new LocalDao();
        activity.members.addAll(dao.getGroupMembers(activity.groupId));

        activity.selectedIds.clear();
        activity.selectedIds.addAll(dao.getFriendUsernames());

        if (activity.changed)
            for (int i = 0; i < activity.removedIds.size(); i++) {
                dao.deleteNewFriend(activity.groupId, activity.removedIds.get(i));
            }

        HandlerUtil.sendMessage(activity.handler, 14);
    }
}
