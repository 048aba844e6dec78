package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Posts a comment off the UI thread and reports back as message 17, carrying requestCode in arg1.
 */
class SendRequestRunnable implements Runnable {

    final CircleActivity activity;
    final String name;
    final String groupId;
    final String extra1;
    final String extra2;
    final String extra3;
    final int requestCode;

    SendRequestRunnable(CircleActivity activity, String name, String groupId, String extra1, String extra2, String extra3, int requestCode) {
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
        FriendCircleApi api = new FriendCircleApi();
        ResponseBean response = api.addFriendCircleComment(name, groupId, extra1, extra2, extra3);
        // arg1 carries requestCode; CircleHandler passes it back to onCommentResult.
        HandlerUtil.sendMessage(activity.handler, 17, requestCode, 0, response);
    }

}
