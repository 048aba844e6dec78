/*
 * Deletes one comment on the server, off the UI thread. The result goes back to the post details
 * handler as message 18, with arg1 set to 0, arg2 set to the comment's list position and the
 * server response as obj. The handler passes both args on to handleDeleteCommentResult.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class DeleteCommentRunnable implements Runnable {

  final PostsDetailsActivity activity;

  final String userId;

  final String commentId;

  final int position;

  DeleteCommentRunnable(PostsDetailsActivity activity, String userId, String commentId, int position) {
    this.activity = activity;
    this.userId = userId;
    this.commentId = commentId;
    this.position = position;
  }

  @Override
  public void run() {
    FriendCircleApi friendCircleApi = new FriendCircleApi();

    ResponseBean responseBean = friendCircleApi.deleteFriendCircleComment(userId, commentId);

    HandlerUtil.sendMessage(activity.handler, 18, 0,
        position, responseBean);
  }

}
