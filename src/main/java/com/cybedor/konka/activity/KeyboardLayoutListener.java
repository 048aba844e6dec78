/*
 * Hides the emoji panel when the watched view's top offset moves up by more than 140 dp between
 * two scroll callbacks.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.view.ScrollChangeListener;

class KeyboardLayoutListener implements ScrollChangeListener {

    final CircleActivity activity;

    KeyboardLayoutListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // oldt - t is the upward shift in pixels, and 140 dp is converted to pixels for the
        // current density, about 280 at density 2.0.
        if (oldt - t > DensityUtil.dip2px(activity, 140.0F)) {
            if (activity.faceView.isShown()) {
                activity.faceView.setVisibility(View.GONE);
            }
        }
    }

}
