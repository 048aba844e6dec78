/*
 * Whenever the message list's scroll state changes, closes the emoji panel and photo grid and
 * collapses the title, so they are out of the way while scrolling.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表滚动监听
 */
class ChatListScrollListener implements AbsListView.OnScrollListener {

    final ChatActivity chatActivity;

    ChatListScrollListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The isShown checks only skip hides that are not needed; onScroll stays empty because
        // state changes already cover this.
        if (chatActivity.faceView.isShown()) {
            chatActivity.faceView.setVisibility(View.GONE);
        }
        if (chatActivity.photoGrid.isShown()) {
            chatActivity.photoGrid.setVisibility(View.GONE);
        }
        chatActivity.titleView.setExpanded(false);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
