/*
 * Starts the next page load for DateGroupedAdapter when scrolling stops with the last row visible
 * and no load is in progress. It re-inflates the footer if removeFooter dropped it, shows and
 * attaches it, marks the adapter as loading and sends message 31 to the adapter's handler.
 */
package com.cybedor.konka.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.HandlerUtil;

/**
 * 滚动到底部加载更多监听器
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final DateGroupedAdapter adapter;

    LoadMoreScrollListener(DateGroupedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The list's count includes an attached footer row, so last visible position plus one
        // equals it only when the very bottom is on screen.
        if (view.getLastVisiblePosition() + 1 == view.getCount() && !adapter.loading
                && scrollState == SCROLL_STATE_IDLE) {
            if (!adapter.loading) {
                if (adapter.footerView == null) {
                    adapter.footerView = LayoutInflater.from(
                            adapter.context.getApplicationContext()).inflate(
                            R.layout.listitem_load_more, null);
                }
                adapter.footerView.setVisibility(View.VISIBLE);
                adapter.listView.addFooterView(adapter.footerView);
            }
            // Setting loading before sending makes later idle events skip the request until
            // removeFooter resets it.
            adapter.loading = true;
            HandlerUtil.sendMessage(adapter.handler, 31);
        }
    }
}
