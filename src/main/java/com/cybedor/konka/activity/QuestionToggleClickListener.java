/*
 * Switches the question screen between its sort view and its paged list, swapping which views show
 * and the action button's icon.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.R;

/**
 * 切换问答排序和列表显示
 */
class QuestionToggleClickListener implements OnClickListener {

	final QuestionActivity activity;

	QuestionToggleClickListener(final QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.pager.getVisibility() == View.VISIBLE) {
			// 处理排序界面
			activity.pager.setVisibility(View.GONE);
			activity.scrollView.setVisibility(View.VISIBLE);
			activity.tabScrollView.setVisibility(View.GONE);
			activity.actionButton.setBackground(activity.getResources().getDrawable(
					R.drawable.selector_button_move_receive));
		} else {
			// 处理问答列表显示
			activity.pager.setVisibility(View.VISIBLE);
			activity.scrollView.setVisibility(View.GONE);
			activity.tabScrollView.setVisibility(View.VISIBLE);
			activity.actionButton.setBackground(activity.getResources().getDrawable(
					R.drawable.selector_button_move_sort));
			// Coming back to the list, tabs and pages are rebuilt from dragItems so any reordering
			// done in the sort view shows up.
			activity.populateTabs(activity.dragItems);
			activity.handleListResult(activity.dragItems);
		}
	}

}
