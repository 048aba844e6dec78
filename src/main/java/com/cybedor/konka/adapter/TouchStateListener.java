/*
 * Keeps PhotoGridAdapter's scrolling flag in step with the finger. Down or move sets it and pauses
 * image loading; up clears it and loads the visible thumbnails unless ScrollStateListener still
 * reports motion.
 */
package com.cybedor.konka.adapter;

import android.view.MotionEvent;
import android.view.View;

class TouchStateListener implements View.OnTouchListener {
	final PhotoGridAdapter host;

    TouchStateListener(PhotoGridAdapter host) {
        super();
        this.host = host;
        return;
    }

    public boolean onTouch(android.view.View v, android.view.MotionEvent e) {
        switch(e.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                this.host.scrolling = true;
                this.host.imageLoader.pause();
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.host.scrolling = false;
                if(this.host.touching) {
                    break;
                }

                this.host.loadVisibleThumbnails();
                break;
            }
        }

        // Returning false leaves the event unconsumed, so the view still handles it in its normal
        // way.
        return false;
    }
}
