/*
 * Closes the question screen's sliding menu on a hide request, but only when it is open, so a
 * closed menu is left untouched.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.view.SlidingPanelCollapseListener;

/**
 * 隐藏侧边栏时 
 */
class QuestionPanelCollapseListener implements SlidingPanelCollapseListener {

	final QuestionActivity activity;

	QuestionPanelCollapseListener(final QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHideRequested() {
        if (activity.slidingMenu.isOpen()) {
            activity.slidingMenu.setOpen(false);
        }
	}
}
