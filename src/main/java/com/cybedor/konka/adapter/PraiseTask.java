/*
 * Worker-thread body for praiseAsync. It makes the blocking praise call for the given user and
 * feed, then posts the response as message 11 with the position, which MainHandler routes to
 * onPraiseResult.
 */
package com.cybedor.konka.adapter;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class PraiseTask implements Runnable {

    final TimelineAdapter adapter;
    final String userId;
    final String feedId;
    final int position;

    PraiseTask(TimelineAdapter adapter, String userId, String feedId, int position) {
        this.adapter = adapter;
        this.userId = userId;
        this.feedId = feedId;
        this.position = position;
    }

    @Override
    public void run() {
        // 向服务器发送点赞动作
        FriendCircleApi api = new FriendCircleApi();
        ResponseBean result = api.praiseFriendCircle(userId, feedId);

        HandlerUtil.sendMessage(adapter.handler, 11, position, 0, result);
    }
}
