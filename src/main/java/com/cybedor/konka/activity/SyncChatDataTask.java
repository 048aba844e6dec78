/*
 * Removes everything stored locally for one group id, in this order: the group row, its chat
 * messages, its members, its chat-list entry and the entries deleteNewFriendByJid matches.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class SyncChatDataTask implements Runnable {
    final GroupChatActivity activity;
    final String groupId;

    SyncChatDataTask(GroupChatActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        LocalDao dao = new LocalDao();
        dao.deleteGroup(groupId);
        dao.deleteChat(groupId);
        dao.deleteGroupMembers(groupId);
        dao.deleteChatList(groupId);
        dao.deleteNewFriendByJid(groupId);
    }
}
