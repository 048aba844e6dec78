/*
 * Deletes a post on the server, off the UI thread, and sends the response to the post details
 * handler as message 16, which hands it to handleDeletePostResult. This class does not check
 * whether the request succeeded.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class DeleteFriendCircleRunnable implements Runnable {

  final PostsDetailsActivity activity;

  final String userId;

  final String postId;

  DeleteFriendCircleRunnable(PostsDetailsActivity activity, String userId, String postId) {
    this.activity = activity;
    this.userId = userId;
    this.postId = postId;
  }

  @Override
  public void run() {
    FriendCircleApi friendCircleApi = new FriendCircleApi();

    ResponseBean responseBean = friendCircleApi.deleteFriendCircle(userId, postId);

    HandlerUtil.sendMessage(activity.handler, 16,
        responseBean);
  }

}
