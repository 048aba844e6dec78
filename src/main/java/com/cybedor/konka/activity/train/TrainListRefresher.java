/*
 * Pull-to-refresh callbacks for the training list, keeping the current filter. A refresh resets to
 * page 1 and replaces the rows. Load-more advances pageIndex and appends the next 10-item page;
 * for example, from page 2 it requests page 3.
 */
package com.cybedor.konka.activity.train;

import com.cybedor.konka.widget.pullview.PullRefreshListener;

class TrainListRefresher implements PullRefreshListener {

    final TrainListActivity activity;

    TrainListRefresher(TrainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageIndex = 1;
        this.activity.loadTrains(this.activity.filter, 10, this.activity.pageIndex, true);
    }

    @Override
    public void onLoadMore() {
        this.activity.pageIndex++;
        this.activity.loadTrains(this.activity.filter, 10, this.activity.pageIndex, false);
    }

}
