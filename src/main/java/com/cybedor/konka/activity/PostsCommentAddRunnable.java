package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Posts a comment off the UI thread and hands the result back through the activity handler.
 */
class PostsCommentAddRunnable implements Runnable {

	final String postId;
	final String content;
	final String replyTo;
	final String sender;
	final String target;
	final int type;
	final PostsDetailsActivity activity;

	PostsCommentAddRunnable(final PostsDetailsActivity activity, String postId, String content, String replyTo, String sender, String target, int type) {
		this.activity = activity;
		this.postId = postId;
		this.content = content;
		this.replyTo = replyTo;
		this.sender = sender;
		this.target = target;
		this.type = type;
	}

	@Override
	public void run() {		
		ResponseBean result =new FriendCircleApi().addFriendCircleComment(postId, content, replyTo, sender, target);
		// Message 17 carries type as arg1 so the handler can tell which kind of comment was sent.
		HandlerUtil.sendMessage(activity.handler, 17,type,0,result);

	}
}
