/*
 * Runs as a thread that asks the server to remove the current user from the group. It sends
 * one-item lists of the user's number and nickname with the flag "0", then posts the response with
 * code 3 to the screen's handler.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.HandlerUtil;

import java.util.ArrayList;

/**
 * 将当前用户移出群
 */
class GroupInfoLoadThread extends Thread {

    final ChatGroupInfo groupInfo;

    GroupInfoLoadThread(ChatGroupInfo groupInfo) {
        super();
        this.groupInfo = groupInfo;
    }

    @Override
    public void run() {
        ArrayList<String> userNo = new ArrayList<String>();
        userNo.add(TApplication.currentUser.getUserNo());
        ArrayList<String> nick = new ArrayList<String>();
        nick.add(TApplication.currentUser.getNickName());// 被移群的昵称
        ResponseBean bean = new RoomApi().removeRoomMembers(groupInfo.groupId, userNo, nick, "0");
        HandlerUtil.sendMessage(groupInfo.handler, 3, bean);
    }
}
