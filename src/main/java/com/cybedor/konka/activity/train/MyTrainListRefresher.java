/*
 * Pull-to-refresh callbacks for the own-trainings list. A refresh resets to page 1 and replaces
 * the rows. Load-more advances pageIndex and appends the next 10-item page; for example, after
 * pages 1 and 2 are shown it requests page 3.
 */
package com.cybedor.konka.activity.train;

import com.cybedor.konka.widget.pullview.PullRefreshListener;

class MyTrainListRefresher implements PullRefreshListener {

    final MyTrainListActivity activity;

    MyTrainListRefresher(MyTrainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageIndex = 1;
        this.activity.loadMyTrains(this.activity.filter, 10, this.activity.pageIndex, true);
    }

    @Override
    public void onLoadMore() {
        this.activity.pageIndex++;
        this.activity.loadMyTrains(this.activity.filter, 10, this.activity.pageIndex, false);
    }

}
