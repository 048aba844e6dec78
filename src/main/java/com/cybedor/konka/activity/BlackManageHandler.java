package com.cybedor.konka.activity;

import android.os.Handler;

import com.cybedor.konka.util.DialogUtil;

/**
 * Handles message 7, which is sent when the list reload finishes.
 */
class BlackManageHandler extends Handler {

    final BlackManageActivity activity;

    BlackManageHandler(BlackManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 7:
                DialogUtil.dismissProgress();
                // The letter index is rebuilt before notifying, so section jumps match the new
                // data.
                activity.blackAdapter.rebuildIndex();
                activity.blackAdapter.notifyDataSetChanged();
                break;
        }
    }
}
