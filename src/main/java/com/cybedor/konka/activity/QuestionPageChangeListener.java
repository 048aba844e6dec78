/*
 * Keeps the tab bar in step with the question pager: page 0 hides emptyView, later pages collapse
 * the title, show the move button and check the matching tab.
 */
package com.cybedor.konka.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

/**
 * 页面切换
 */
class QuestionPageChangeListener implements OnPageChangeListener {

	final QuestionActivity activity;

	QuestionPageChangeListener(final QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int position) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			activity.emptyView.setVisibility(View.GONE);
		} else {

			activity.titleView.setExpanded(false);
			activity.moveImage.setVisibility(View.VISIBLE);
			// Page n maps to tab n - 1; e.g. page 3 checks tab 2 and scrolls the bar by one tab
			// width times 1.
			position -= 1;
			activity.tabGroup.check(position);
			activity.emptyView.setVisibility(View.VISIBLE);
			if (activity.tabButtons.size() > 0) {
				activity.tabScrollView.smoothScrollTo(activity.tabButtons.get(position).getWidth()
						* (position - 1), 0);
			}
		}
	}
}
