/*
 * Shows the activity's emptyView once the list has scrolled past its first row and hides it again
 * at the top; scroll state changes are only logged.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.cybedor.konka.util.CrashLogger;

/**
 * 监听滚动位置
 */
class QuestionInfoScrollListener implements OnScrollListener {

	final QuestionInfoActivity activity;

	QuestionInfoScrollListener(final QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Checked on every scroll callback, so the view flips as soon as row 0 leaves or returns
		// to the top.
		if (activity.listView.getRefreshableView().getFirstVisiblePosition() != 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//状态改变
		CrashLogger.trace("dev", "====onScrollStateChanged=====" + scrollState);
	}

}
