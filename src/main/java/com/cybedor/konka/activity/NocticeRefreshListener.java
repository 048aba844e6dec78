package com.cybedor.konka.activity;

import com.cybedor.konka.widget.pullview.PullRefreshListener;

/**
 * 通知列表下拉刷新与加载更多
 */
class NocticeRefreshListener implements PullRefreshListener {

    /**
     * Handles pull-to-refresh and load-more on the notice list.
     */
    final NocticeActivity activity;

    NocticeRefreshListener(NocticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh always starts over from page 1 with page size 10.
        activity.page = 1;
        activity.loadNotices(10, activity.page, true);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; a failed load lowers it again (NocticeLoadTask).
        activity.page++;
        activity.loadNotices(10, activity.page, false);
    }
}
