/*
 * Worker-thread body for deleteCommentAsync. It makes the blocking delete-comment call and posts
 * the response as message 18 with the feed and comment positions. MainHandler then passes these to
 * onCommentDeleted, which updates the list on the handler's thread.
 */
package com.cybedor.konka.adapter;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class DeleteCommentTask implements Runnable {

    final TimelineAdapter adapter;
    final String userId;
    final String commentId;
    final int position;
    final int commentPosition;

    DeleteCommentTask(TimelineAdapter adapter, String userId, String commentId, int position, int commentPosition) {
        this.adapter = adapter;
        this.userId = userId;
        this.commentId = commentId;
        this.position = position;
        this.commentPosition = commentPosition;
    }

    @Override
    public void run() {
        // 删除服务器数据
        FriendCircleApi api = new FriendCircleApi();
        ResponseBean result = api.deleteFriendCircleComment(userId, commentId);

        HandlerUtil
                .sendMessage(adapter.handler, 18, position, commentPosition, result);
    }
}
