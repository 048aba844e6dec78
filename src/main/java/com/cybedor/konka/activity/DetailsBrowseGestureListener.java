/*
 * Turns taps on the browse view into zoom and chrome changes. A double tap toggles the image
 * between zoomed-in and reset. A confirmed single tap shows or hides the root and title views
 * together. State lives in the activity's zooming, tapped and scrolled flags.
 */
package com.cybedor.konka.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class DetailsBrowseGestureListener implements GestureDetector.OnDoubleTapListener {

    final DetailsBrowseActivity activity;

    DetailsBrowseGestureListener(DetailsBrowseActivity detailsbrowseactivity) {
        super();
        activity = detailsbrowseactivity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionevent) {
        // zooming is set on every double tap, even when no bitmap is loaded and nothing is zoomed.
        activity.zooming = true;
        if (activity.browseView.getmBitmap() != null) {
            // tapped records whether the image is currently zoomed in, so successive double taps
            // alternate between zoomIn and resetZoom, each followed by a refresh.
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
    public boolean onDoubleTapEvent(MotionEvent motionevent) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionevent) {
        // While scrolled is set, a single tap leaves both views as they are.
        if (!activity.scrolled) {
            if (activity.rootView.isShown()) {
                activity.rootView.setVisibility(View.GONE);
                activity.titleView.setVisibility(View.GONE);
            } else {
                activity.rootView.setVisibility(View.VISIBLE);
                activity.titleView.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }
}
