package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Deletes a request by jid and posts message 8, which reloads the remaining requests.
 */
class NewFriendsRemoveRunnable implements Runnable {

    final NewFriendsActivity activity;
    final String name;

    NewFriendsRemoveRunnable(NewFriendsActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void run() {
        new LocalDao().deleteNewFriendByJid(name);
        activity.friendList.clear();
        HandlerUtil.sendMessage(activity.handler, 8);
    }
}
