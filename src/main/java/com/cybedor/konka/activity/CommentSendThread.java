package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Sends a comment on a background thread and returns the response to CommentActivity as message
 * 17.
 */
class CommentSendThread extends Thread {

    final CommentActivity activity;
    final String name;
    final String groupId;
    final String extra1;
    final String extra2;
    final String extra3;
    final int requestCode;

    CommentSendThread(CommentActivity activity, String name, String groupId, String extra1, String extra2, String extra3, int requestCode) {
        this.activity = activity;
        this.name = name;
        this.groupId = groupId;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        FriendCircleApi friendCircleApi = new FriendCircleApi();
        ResponseBean response = friendCircleApi.addFriendCircleComment(name, groupId,
        		extra1, extra2, extra3);
        // requestCode travels in arg1 so the handler knows which item the result belongs to.
        HandlerUtil.sendMessage(activity.handler, 17, requestCode, 0, response);
    }

}
