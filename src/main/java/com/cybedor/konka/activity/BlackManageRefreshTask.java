package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.CancellableTask;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Reloads the blocked users from the local database off the main thread, then sends them in
 * message 7, which puts them in the shown lists on the main thread.
 */
class BlackManageRefreshTask extends CancellableTask {

    final BlackManageActivity activity;

    BlackManageRefreshTask(BlackManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        HandlerUtil.sendMessage(activity.handler, 7, new LocalDao().getFriendsByState());
    }
}
