package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class DeleteFriendCircleRunnable implements Runnable {

  final PostsDetailsActivity activity;

  final String messageId;

  final String userId;

  DeleteFriendCircleRunnable(PostsDetailsActivity activity, String messageId, String userId) {
    this.activity = activity;
    this.messageId = messageId;
    this.userId = userId;
  }

  @Override
  public void run() {
    FriendCircleApi friendCircleApi = new FriendCircleApi();

    // This runs off the UI thread; the result is posted as message 16, which the details handler
    // routes to the post result.
    ResponseBean responseBean = friendCircleApi.deleteFriendCircle(messageId, userId);

    HandlerUtil.sendMessage(activity.handler, 16,
        responseBean);
  }

}
