/*
 * Connects pull-to-refresh gestures to ApplyManagerActivity: a pull-down resets page to 1 and
 * replaces the list, and load-more increments page and appends.
 */
package com.cybedor.konka.activity.apply;

import com.cybedor.konka.widget.pullview.PullRefreshListener;

/**
 * 下拉刷新监听器
 */
class ApplyRefreshListener implements PullRefreshListener {

    final ApplyManagerActivity activity;

    ApplyRefreshListener(ApplyManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadApplies(10, activity.page, true);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, whether or not that page loads afterwards.
        activity.page++;
        activity.loadApplies(10, activity.page, false);
    }
}
