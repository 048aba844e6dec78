/*
 * Fetches the group's info from RoomApi off the main thread and posts the response to the member
 * screen's handler as code 6, where handleMemberList processes it.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class LoadGroupMembersTask implements Runnable {
    final GroupMemberActivity activity;

    LoadGroupMembersTask(GroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RoomApi api = new RoomApi();
        ResponseBean rb = api.getGroupInfo(activity.groupId);
        HandlerUtil.sendMessage(activity.handler, 6, rb);
    }
}
