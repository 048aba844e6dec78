/*
 * Handles the two entries of the post details more-popup: the first praises the post, the second
 * sends message 12 with arg1 1 to the activity's handler.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.HandlerUtil;

/**
 * 帖子详情菜单点击
 */
class PostsDetailsMenuClickListener implements OnClickListener {

	final PostsDetailsActivity activity;

	PostsDetailsMenuClickListener(final PostsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Praises the post as the current user; the popup is dismissed whatever was tapped.
		case R.id.posts_more_first:// 点赞
			activity.praisePost(TApplication.currentUser.getUserId(), activity.post.getMessageId());
			break;
		case R.id.posts_more_second:
			HandlerUtil.sendMessage(activity.handler, 12, 1, 0);
			break;
		// Any other view id falls through here, so only the popup is closed.
		default:
			break;
		}
		activity.morePopup.dismiss();
	}
}
