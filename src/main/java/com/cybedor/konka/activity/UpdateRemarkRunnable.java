package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

/**
 * Stores the friend's new type in the local friend table.
 */
class UpdateRemarkRunnable implements Runnable {
    final MemberInfoActivity activity;
    final String type;

    UpdateRemarkRunnable(MemberInfoActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        new LocalDao().updateFriendState(activity.member.getDiverNo(), type);
    }
}
