/*
 * Gives a pull list refresh and load-more callbacks that do nothing, so those gestures start no
 * request.
 */
package com.cybedor.konka.activity.integration;

import com.cybedor.konka.widget.pullview.PullRefreshListener;

class EmptyRefreshListener implements PullRefreshListener {

    final MyIntegralActivity activity;

    EmptyRefreshListener(MyIntegralActivity target) {
        activity = target;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

}
