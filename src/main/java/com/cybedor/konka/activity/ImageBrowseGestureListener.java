/*
 * Handles taps in the image browser. A double tap switches between zoomed in and reset zoom, and
 * the activity's tapped flag holds the current state. It also sets zooming, so the touch listener
 * sends later moves and lifts to the gesture detector. A single tap shows or hides the bottom bar,
 * unless the touch moved far enough to be marked as a scroll.
 */
package com.cybedor.konka.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ImageBrowseGestureListener implements GestureDetector.OnDoubleTapListener {
    final ImageBrowseActivity activity;
    ImageBrowseGestureListener(ImageBrowseActivity a) {
        activity = a;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        activity.zooming = true;
        if (activity.browseView.getmBitmap() != null) {
            if (activity.tapped) {
                activity.browseView.resetZoom();
                activity.browseView.refreshDisplay();
                activity.tapped = false;
            } else {
                activity.browseView.zoomIn();
                activity.browseView.refreshDisplay();
                activity.tapped = true;
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (!activity.scrolled) {
            if (activity.bottomBar.isShown()) {
                activity.bottomBar.setVisibility(View.GONE);
            } else {
                activity.bottomBar.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

}
