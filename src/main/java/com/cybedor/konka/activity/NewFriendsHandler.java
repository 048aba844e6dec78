/*
 * Handles the new-friends screen's messages: 8 reloads the verify requests and then refreshes the
 * list, 17 only refreshes it, and 11 closes the progress dialog before refreshing. Other codes are
 * ignored.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.util.DialogUtil;

class NewFriendsHandler extends Handler {

    final NewFriendsActivity activity;

    NewFriendsHandler(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 8:
                activity.loadVerifyRequests();
                // falls through to refresh the list

            case 17:
                activity.adapter.notifyDataSetChanged();
                break;

            case 11:
                DialogUtil.dismissProgress();
                activity.adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }
}
