package com.cybedor.konka.widget.pullview;

/**
 * Callback of PullToRefreshListView: a pull down past the header asks for a refresh, scrolling to
 * the last row asks for the next page.
 */
public interface PullRefreshListener {

    /**
     * Until onRefreshComplete is called, pulls are ignored and the header stays open.
     */
    void onRefresh();

    void onLoadMore();
}
