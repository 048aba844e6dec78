/*
 * Turns pull gestures on the exchange list into page loads of ten. A refresh resets the activity's
 * page index to 1 and clears the list. Load-more increments the index and appends the next page.
 */
package com.cybedor.konka.activity.integration;

import com.cybedor.konka.widget.pullview.PullRefreshListener;

class ExchangeRefreshListener implements PullRefreshListener {

    final IntegralExchangeActivity activity;

    ExchangeRefreshListener(IntegralExchangeActivity target) {
        activity = target;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.loadMerchants(10, activity.pageIndex, true);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.loadMerchants(10, activity.pageIndex, false);
    }

}
