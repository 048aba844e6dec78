/*
 * Removes each local record keyed by the group id: the group, its messages, its members, its chat
 * list entry and its new-friend entries. It posts nothing, so the screen is not told when it ends.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class GroupInfoCleanupTask implements Runnable {

    final ChatGroupInfo groupInfo;

    GroupInfoCleanupTask(ChatGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void run() {
        LocalDao dao = new LocalDao();
        dao.deleteGroup(groupInfo.groupId);
        dao.deleteChatMessages(groupInfo.groupId);
        dao.deleteGroupMembers(groupInfo.groupId);
        dao.deleteChatList(groupInfo.groupId);
        dao.deleteNewFriendByJid(groupInfo.groupId);
    }
}
