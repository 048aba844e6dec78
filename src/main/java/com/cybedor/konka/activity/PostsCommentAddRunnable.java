/*
 * Sends a comment or reply on a post from whichever thread runs it and passes the API response
 * back to the details screen's handler as message 17.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

class PostsCommentAddRunnable implements Runnable {

	final String userId;
	final String postId;
	final String content;
	final String replyUserId;
	final String replyNickName;
	final int postIndex;
	final PostsDetailsActivity activity;

	PostsCommentAddRunnable(final PostsDetailsActivity activity, String userId, String postId, String content, String replyUserId, String replyNickName, int postIndex) {
		this.activity = activity;
		this.userId = userId;
		this.postId = postId;
		this.content = content;
		this.replyUserId = replyUserId;
		this.replyNickName = replyNickName;
		this.postIndex = postIndex;
	}

	@Override
	public void run() {		
		// The reply user id and nickname are forwarded exactly as given; the response, success or
		// not, is always handed to the handler.
		ResponseBean result =new FriendCircleApi().addFriendCircleComment(userId, postId, content, replyUserId, replyNickName);
		// Message 17 carries the post index as arg1; the handler does not read it.
		HandlerUtil.sendMessage(activity.handler, 17,postIndex,0,result);

	}
}
