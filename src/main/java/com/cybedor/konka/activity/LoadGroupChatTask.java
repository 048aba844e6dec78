/*
 * Reads the friend usernames from the local database into the activity's memberIds and hands the
 * same list to the chat adapter as its extra list.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class LoadGroupChatTask implements Runnable {
    final GroupChatActivity activity;

    LoadGroupChatTask(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.memberIds = new LocalDao().getFriendUsernames();
        activity.chatAdapter.setExtraList(activity.memberIds);
    }
}
