/*
 * Dispatches taps on the post's delete button and on its more button; the more button opens the
 * activity's more-popup beside itself.
 */
package com.cybedor.konka.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DensityUtil;

/**
 * 主菜单按钮点击
 */
class PostsDetailsPopupClickListener implements OnClickListener {

	final PostsDetailsActivity activity;

	PostsDetailsPopupClickListener(final PostsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.posts_delete:// 删除按钮

			// Deleting the post asks through a confirm dialog first.
			activity.confirmDeletePost();
			break;
		case R.id.posts_comment_button:// 更多按钮
			int[] location = new int[2];
			v.getLocationInWindow(location);
			// The popup's left edge sits 230 dp left of the button's window x and 25 px above its
			// y; e.g. with density 3 and x at 900 px it lands at 900 - 690 = 210.
			activity.morePopup.showAtLocation(activity.postView, Gravity.TOP | Gravity.LEFT, location[0] - DensityUtil.dip2px(activity, 230.0F), location[1] - 25);
			break;
		}
	}

}
