/*
 * Closes the question screen's sliding menu whenever a hide is requested, without checking whether
 * it is open.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.view.SlidingPanelCollapseListener;

/**
 * 隐藏侧边菜单
 */
class QuestionHideSearchListener implements SlidingPanelCollapseListener {

	final QuestionActivity activity;

	QuestionHideSearchListener(final QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHideRequested() {
        activity.slidingMenu.setOpen(false);
	}

}
