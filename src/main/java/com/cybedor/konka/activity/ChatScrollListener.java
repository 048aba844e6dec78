/*
 * Collapses the title view on every scroll state change of the message list and hides the face
 * panel and menu grid if either is shown, so starting a scroll clears the input panels. Per-frame
 * scroll events are ignored.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表滚动监听器
 *
 */
class ChatScrollListener implements AbsListView.OnScrollListener {

    final AudistyleChatActivity activity;

    ChatScrollListener(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        activity.titleView.setExpanded(false);
        if (activity.faceView.isShown()) {
            activity.faceView.setVisibility(View.GONE);
        }
        if (activity.menuGrid.isShown()) {
            activity.menuGrid.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
