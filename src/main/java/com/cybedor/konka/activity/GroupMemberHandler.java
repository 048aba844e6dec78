/*
 * Routes results from the member screen's background work onto the handler's thread. Code 3
 * carries the removal response from AddMembersThread, code 6 the group info from
 * LoadGroupMembersTask, and code 14, sent by GroupMemberRefreshTask, makes the activity refresh
 * its list.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

class GroupMemberHandler extends Handler {
    final GroupMemberActivity activity;

    GroupMemberHandler(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 3:
                activity.handleRemoveResult((ResponseBean) msg.obj);
                break;

            case 6:
                activity.handleMemberList((ResponseBean)msg.obj);
                break;

            case 14:
                activity.refreshList();
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
