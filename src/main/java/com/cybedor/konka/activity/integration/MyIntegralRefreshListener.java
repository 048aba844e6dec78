/*
 * Pages the exchanged-items list in steps of ten. A refresh resets pageNo to 1 and clears the list
 * before loading. Load-more increments pageNo and appends the next page.
 */
package com.cybedor.konka.activity.integration;

import com.cybedor.konka.widget.pullview.PullRefreshListener;

class MyIntegralRefreshListener implements PullRefreshListener {

    final MyIntegralActivity activity;

    MyIntegralRefreshListener(MyIntegralActivity target) {
        activity = target;
    }

    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        activity.loadRedeems(10, activity.pageNo, true);
    }

    @Override
    public void onLoadMore() {
        activity.pageNo++;
        activity.loadRedeems(10, activity.pageNo, false);
    }

}
