/*
 * Runnable that updates the local store entry for the current account with the given id through
 * updateAudistyleLocation.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class RemoveFavoriteTask implements Runnable {

    final AudistyleChatActivity activity;
    final String targetId;

    RemoveFavoriteTask(AudistyleChatActivity activity, String targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void run() {
        new LocalDao().updateAudistyleLocation(activity.audistyle.getUserNo(), targetId);
    }
}
