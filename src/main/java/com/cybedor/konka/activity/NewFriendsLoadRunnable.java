/*
 * Refills the activity's friend list with the new friends that the local store returns for
 * argument 0. It then posts message 11, so the handler closes the progress dialog and refreshes
 * the list.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.HandlerUtil;

class NewFriendsLoadRunnable implements Runnable {

    final NewFriendsActivity activity;

    NewFriendsLoadRunnable(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.friendList.clear();

        activity.friendList.addAll(new LocalDao().getNewFriends(0));
        HandlerUtil.sendMessage(activity.handler, 11);
    }
}
