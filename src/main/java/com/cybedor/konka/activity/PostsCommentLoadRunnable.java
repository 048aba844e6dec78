package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * 给帖子点赞
 */
class PostsCommentLoadRunnable implements Runnable {
	final String userId;
	final String postId;
	final PostsDetailsActivity activity;

	PostsCommentLoadRunnable(final PostsDetailsActivity activity, String userId, String postId) {
		this.activity = activity;
		this.userId = userId;
		this.postId = postId;
	}

	@Override
	public void run() {
		// Praises the post as the given user; the result goes back as message 11 on
		// the handler.
		ResponseBean result = new FriendCircleApi().praiseFriendCircle(userId, postId);
		HandlerUtil.sendMessage(activity.handler, 11, result);
	}

}
