package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * 帖子的点赞列表
 */
class PostsCommentLoadRunnable implements Runnable {
	final String postId;
	final String pageIndex;
	final PostsDetailsActivity activity;

	PostsCommentLoadRunnable(final PostsDetailsActivity activity, String postId, String pageIndex) {
		this.activity = activity;
		this.postId = postId;
		this.pageIndex = pageIndex;
	}

	@Override
	public void run() {
		// Fetches the praise list for one page of the post; the result goes back as message 11 on
		// the handler.
		ResponseBean result = new FriendCircleApi().praiseFriendCircle(postId, pageIndex);
		HandlerUtil.sendMessage(activity.handler, 11, result);
	}

}
