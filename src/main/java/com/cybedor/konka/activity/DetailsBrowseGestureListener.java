package com.cybedor.konka.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Double tap toggles zoom on the current image; single tap toggles both toolbars.
 */
class DetailsBrowseGestureListener implements GestureDetector.OnDoubleTapListener {

    final DetailsBrowseActivity activity;

    DetailsBrowseGestureListener(DetailsBrowseActivity detailsbrowseactivity) {
        super();
        activity = detailsbrowseactivity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionevent) {
        // Recorded even when no bitmap is loaded yet, so the flag does not imply a zoom happened.
        activity.isDoubleTapped = true;
        if (activity.imageView.getmBitmap() != null) {
            if (activity.isZoomed) {
                activity.imageView.zoomOut();
                activity.imageView.center();
                activity.isZoomed = false;
            } else {
                activity.imageView.zoomIn();
                activity.imageView.center();
                activity.isZoomed = true;
            }
        }
        // Returning false leaves the event unconsumed for other listeners.
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionevent) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionevent) {
        // While the toolbar is locked, single taps leave visibility unchanged.
        if (!activity.isToolbarLocked) {
            if (activity.bottomLayout.isShown()) {
                activity.bottomLayout.setVisibility(View.GONE);
                activity.topLayout.setVisibility(View.GONE);
            } else {
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.topLayout.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }
}
