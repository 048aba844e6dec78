/*
 * Counts the unread new-friend records in local storage and broadcasts the count on the
 * newfriendtips action. It also posts the count to the activity's handler as message 11 in arg1,
 * which ContactsHandler applies to the first row.
 */
package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.HandlerUtil;

class CountNewFriendsRunnable implements Runnable {

    final ContactsActivity activity;

    CountNewFriendsRunnable(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LocalDao localDao = new LocalDao();
        int count = localDao.getUnreadNewFriendCount();
        Intent intent = new Intent();
        intent.putExtra(activity.context.getString(R.string.param_new_friends_count),
                count);
        intent.setAction("com.cybedor.konka.messagetab.newfriendtips");
        activity.context.sendBroadcast(intent);
        // arg2 is unused and fixed at 0.
        HandlerUtil.sendMessage(
                activity.handler, 11, count, 0);
    }

}
