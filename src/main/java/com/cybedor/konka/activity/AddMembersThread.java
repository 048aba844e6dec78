/*
 * Runs on a worker thread: it asks RoomApi to remove the activity's selected members from its
 * group, then posts the ResponseBean to the activity's handler as message code 3.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class AddMembersThread extends Thread {
    final GroupMemberActivity activity;

    AddMembersThread(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RoomApi api = new RoomApi();
        // removedIds and memberIds are the lists GroupMemberConfirmListener fills from the
        // selected rows.
        ResponseBean rb = api.removeRoomMembers(activity.groupId, activity.removedIds, activity.memberIds, "1");
        // 返回移除结果
        HandlerUtil.sendMessage(activity.handler, 3, rb);
    }
}
