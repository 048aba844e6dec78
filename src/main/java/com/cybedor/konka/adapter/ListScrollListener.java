/*
 * Drives load-more for the feed list and tracks the first visible row. When scrolling stops with
 * the last row visible and no load running, it shows the footer, marks the adapter as loading and
 * sends message 29 to the parent handler. onRefreshComplete later clears these flags.
 */
package com.cybedor.konka.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.cybedor.konka.util.HandlerUtil;

class ListScrollListener implements AbsListView.OnScrollListener {

    final TimelineAdapter adapter;

    ListScrollListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView v, int state) {

        // getCount includes header and footer rows, so this means the very last list row, footer
        // included, is visible.
        if (v.getLastVisiblePosition() + 1 == v.getCount() && !adapter.loadingMore) {
            if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (!adapter.loadingMore) {
                    // removeFooter nulls the footer, so it is inflated again here before being
                    // re-added.
                    if (adapter.footerView == null) {
                        adapter.footerView = LayoutInflater.from(adapter.context.getApplicationContext()).inflate(
                                2130903259, null);
                    }

                    adapter.footerView.setVisibility(View.VISIBLE);
                    adapter.listView.addFooterView(adapter.footerView);
                }

                adapter.loadState = 1;
                adapter.loadingMore = true;

                HandlerUtil.sendMessage(adapter.parentHandler, 29);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        adapter.scrollY = firstVisibleItem;
    }
}
