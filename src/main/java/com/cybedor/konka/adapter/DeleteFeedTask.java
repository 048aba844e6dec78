/*
 * Worker-thread body for deleteFeedAsync. It performs the blocking delete-feed call and posts the
 * response as message 16 with the position, which MainHandler routes to onFeedDeleted; the second
 * argument is 0.
 */
package com.cybedor.konka.adapter;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class DeleteFeedTask implements Runnable {

    final TimelineAdapter adapter;
    final String ownerId;
    final String feedId;
    final int position;

    DeleteFeedTask(TimelineAdapter adapter, String userId, String feedId, int position) {
        this.adapter = adapter;
        this.ownerId = userId;
        this.feedId = feedId;
        this.position = position;
    }

    @Override
    public void run() {
        FriendCircleApi api = new FriendCircleApi();
        ResponseBean result = api.deleteFriendCircle(ownerId, feedId);

        HandlerUtil.sendMessage(adapter.handler, 16, position, 0, result);
    }
}
