package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.CancellableTask;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Reloads the blocked users from the local database off the main thread, then sends message 7 to
 * refresh the list.
 */
class BlackManageRefreshTask extends CancellableTask {

    final BlackManageActivity activity;

    BlackManageRefreshTask(BlackManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        activity.allBlackUsers.clear();
        activity.filteredUsers.clear();
        activity.allBlackUsers.addAll(new LocalDao().getFriendsByState());
        // The filter is reset to the full list, so any search text is ignored until it changes
        // again.
        activity.filteredUsers.addAll(activity.allBlackUsers);
        HandlerUtil.sendMessage(activity.handler, 7);
    }
}
