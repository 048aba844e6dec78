/*
 * Starts loading more news when scrolling stops with the last row visible. The activity's loading
 * flag is set here and cleared by NewsLoadMoreTask, so only one such load runs at a time.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AbsListView;

import com.cybedor.konka.task.PoolExecutor;

class NewsScrollListener implements AbsListView.OnScrollListener {

    final NewsActivity activity;

    NewsScrollListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With 20 rows, for example, the last visible position must be 19 for this to fire.
        if (view.getLastVisiblePosition() + 1 == view.getCount() && !activity.loading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            activity.loading = true;
            activity.footerView.setVisibility(View.VISIBLE);
            PoolExecutor.execute(new NewsLoadMoreTask(this));
        }
    }
}
