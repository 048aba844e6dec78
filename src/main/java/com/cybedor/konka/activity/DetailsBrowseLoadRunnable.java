/*
 * Sends a praise request for one friend-circle entry through FriendCircleApi. It then posts the
 * response to the activity's handler as message 11, with the page position in arg1, where
 * DetailsBrowseHandler passes it to handleCommentResult.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class DetailsBrowseLoadRunnable implements Runnable {

    final String topicKey;
    final String pageKey;
    final int position;
    final DetailsBrowseActivity activity;

    DetailsBrowseLoadRunnable(DetailsBrowseActivity activity, String topicKey, String pageKey, int position) {
        super();
        this.activity = activity;
        this.topicKey = topicKey;
        this.pageKey = pageKey;
        this.position = position;
    }

    @Override
    public void run() {
        ResponseBean apimessage = (new FriendCircleApi()).praiseFriendCircle(topicKey, pageKey);
        HandlerUtil.sendMessage(activity.handler, 11, position, 0, apimessage);
    }
}
