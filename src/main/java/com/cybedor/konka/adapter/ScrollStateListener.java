/*
 * Keeps PhotoGridAdapter's touching flag in step with the list's scroll state and pauses image
 * loading while the list moves. TouchStateListener keeps the scrolling flag for the finger.
 * Thumbnails of the visible cells load only once the list is idle and the finger is up, triggered
 * by whichever event comes last.
 */
package com.cybedor.konka.adapter;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener {
    final PhotoGridAdapter host;

    ScrollStateListener(PhotoGridAdapter host) {
        super();
        this.host = host;
        return;
    }

    public void onScroll(android.widget.AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(android.widget.AbsListView v, int scrollState) {
        switch(scrollState) {
            case SCROLL_STATE_IDLE: {
                this.host.touching = false;
                // If the finger is still down, ACTION_UP in TouchStateListener performs the load
                // instead.
                if(this.host.scrolling) {
                    break;
                }

                this.host.loadVisibleThumbnails();
                break;
            }
            case SCROLL_STATE_TOUCH_SCROLL: {
                this.host.touching = true;
                this.host.imageLoader.pause();
                break;
            }
            case SCROLL_STATE_FLING: {
                this.host.touching = true;
                this.host.imageLoader.pause();
                break;
            }
        }
    }
}
