/*
 * Replaces selectedNames with the usernames of the friends stored locally, then posts message 8 to
 * the activity's handler.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.CancellableTask;
import com.cybedor.konka.util.HandlerUtil;

class LoadContactsTask extends CancellableTask {

    final ContactAddActivity activity;

    LoadContactsTask(ContactAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // CancellableTask's own run logic executes before the reload.
        super.run();
        activity.selectedNames.clear();
        LocalDao localDao = new LocalDao();
        activity.selectedNames.addAll(localDao.getFriendUsernames());
        HandlerUtil.sendMessage(activity.handler, 8);
    }
}
