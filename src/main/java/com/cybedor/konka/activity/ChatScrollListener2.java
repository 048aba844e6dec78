/*
 * Pauses or resumes RecordPlayer according to the scroll state of the chat list.
 */
package com.cybedor.konka.activity;

import android.widget.AbsListView;

import com.cybedor.konka.widget.RecordPlayer;

class ChatScrollListener2 implements AbsListView.OnScrollListener {

    final ChatActivity activity;

    ChatScrollListener2(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // An idle list resumes playback. A fling keeps playing only while the list is at its
        // bottom. The remaining state, touch scrolling, pauses playback.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                RecordPlayer.setPause(false);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (activity.listView.isAtBottom()) {
                    RecordPlayer.setPause(false);
                } else {
                    RecordPlayer.setPause(true);
                }
                break;
            default:
                RecordPlayer.setPause(true);
                break;
        }
    }
}
