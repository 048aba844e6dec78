package com.cybedor.konka.activity;

import com.cybedor.konka.util.DialogUtil;

/**
 * Closes the waiting dialog of a friend request that got no answer in time.
 */
class MemberInfoRefreshRunnable implements Runnable {
    final MemberInfoActivity activity;

    MemberInfoRefreshRunnable(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Takes no dialog argument; it closes whatever progress dialog DialogUtil is showing.
        DialogUtil.dismissProgress();
    }
}
