/*
 * Hands pull gestures on the collect lists to PoolExecutor as refresh or load-more tasks.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.widget.pullview.PullRefreshListener;

class CollectPullListener implements PullRefreshListener {

	final MyCollectActivity activity;
	
	CollectPullListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		// A refresh restarts paging at 1 for the counter the current branch uses: tabIndex when
		// loading is set, loadType otherwise.
		if (activity.loading) {
			activity.tabIndex = 1;
		} else {
			activity.loadType = 1;
		}
		PoolExecutor.execute(new CollectRefreshTask(this));
	}

	@Override
	public void onLoadMore() {
		PoolExecutor.execute(new CollectLoadMoreTask(this));
	}

}
