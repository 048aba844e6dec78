package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class DeleteCommentRunnable implements Runnable {

  final PostsDetailsActivity activity;

  final String commentId;

  final String userId;

  final int position;

  DeleteCommentRunnable(PostsDetailsActivity activity, String commentId, String userId, int position) {
    this.activity = activity;
    this.commentId = commentId;
    this.userId = userId;
    this.position = position;
  }

  @Override
  public void run() {
    FriendCircleApi friendCircleApi = new FriendCircleApi();

    // The result goes as message 18 with arg1 0 and arg2 the comment position, so the handler
    // knows which row was deleted.
    ResponseBean responseBean = friendCircleApi.deleteFriendCircleComment(commentId, userId);

    HandlerUtil.sendMessage(activity.handler, 18, 0,
        position, responseBean);
  }

}
