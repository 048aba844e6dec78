/*
 * Starts loading the next channel page when the list comes to rest with its last row visible.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AbsListView;

import com.cybedor.konka.task.PoolExecutor;

class ChannelScrollListener implements AbsListView.OnScrollListener {

    final ChannelActivity activity;

    ChannelScrollListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动到底部自动加载更多
        if (view.getLastVisiblePosition() + 1 == view.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // loading is set before the task starts, so later idle events cannot start a second
            // load; ChannelMoreTask clears it.
            if (!activity.loading) {
                activity.footerView.setVisibility(View.VISIBLE);
                activity.loading = true;
                PoolExecutor.execute(new ChannelMoreTask(ChannelScrollListener.this));
            }
        }
    }
}
