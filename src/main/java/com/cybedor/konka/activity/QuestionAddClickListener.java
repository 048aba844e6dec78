/*
 * Toggles the question screen's sliding side menu, but only for logged-in users; guests get the
 * login dialog plus a hint toast.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

/**
 * 打开侧边栏
 */
class QuestionAddClickListener implements OnClickListener {

	final QuestionActivity activity;

	QuestionAddClickListener(final QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//判断是否有登陆
		if (!UserSession.isLoggedIn()) {
			DialogHelper.showLoginDialog(activity, false);
			ToastUtil.show(activity, activity.getString(R.string.login_or_register_hint));
		} else {
			// Opening collapses the title view first; closing leaves the title as it is.
			if (activity.slidingMenu.isOpen()) {
				// 关闭侧菜单
				activity.slidingMenu.setOpen(false);
			} else {
				// 打开侧菜单
				activity.titleView.setExpanded(false);
				activity.slidingMenu.setOpen(true);
			}
		}

	}
}
