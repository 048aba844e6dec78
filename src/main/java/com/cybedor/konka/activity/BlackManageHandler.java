/*
 * Replaces both of the activity's blocked-user lists with the reloaded data and refreshes the
 * adapter.
 */
package com.cybedor.konka.activity;

import android.os.Handler;

import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.util.DialogUtil;

import java.util.ArrayList;

/**
 * Handles message 7, which is sent with the reloaded blocked users when the list reload finishes.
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
                // Both lists are rebuilt, so any active search filter is dropped and filteredUsers
                // shows every reloaded user.
                activity.allBlackUsers.clear();
                activity.filteredUsers.clear();
                // msg.obj must be an ArrayList of ContactBean3; any other type fails the cast
                // here.
                activity.allBlackUsers.addAll((ArrayList<ContactBean3>) msg.obj);
                activity.filteredUsers.addAll(activity.allBlackUsers);
                // The index is rebuilt before notifyDataSetChanged so that letter lookups match
                // the new rows.
                activity.blackAdapter.rebuildIndex();
                activity.blackAdapter.notifyDataSetChanged();
                break;
        }
    }
}
