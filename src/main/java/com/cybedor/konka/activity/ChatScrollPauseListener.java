/*
 * Pauses or resumes the shared RecordPlayer as the message list scrolls.
 */
package com.cybedor.konka.activity;

import android.widget.AbsListView;

import com.cybedor.konka.widget.RecordPlayer;

class ChatScrollPauseListener implements AbsListView.OnScrollListener {

    final AudistyleChatActivity activity;

    ChatScrollPauseListener(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle resumes playback. A fling resumes only when the list is at the bottom, otherwise it
        // falls through to default. Touch scrolling and any other state pause playback.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                RecordPlayer.setPause(false);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (activity.messageList.isAtBottom()) {
                    RecordPlayer.setPause(false);
                    break;
                }
            default:
                RecordPlayer.setPause(true);
                break;
        }
    }
}
