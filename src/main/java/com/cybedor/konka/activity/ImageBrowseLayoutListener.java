/*
 * Measures the pager once it has a size, then starts image loading with that size.
 */
package com.cybedor.konka.activity;

import android.view.ViewTreeObserver;

class ImageBrowseLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final ImageBrowseActivity activity;
    ImageBrowseLayoutListener(ImageBrowseActivity a) {
        activity = a;
    }

    @Override
    public boolean onPreDraw() {
        // onPreDraw runs before every frame, and the dragging flag limits the measuring and
        // loadImages to the first one.
        if (!activity.dragging) {
            activity.screenHeight = activity.viewPager.getMeasuredHeight();
            activity.screenWidth = activity.viewPager.getMeasuredWidth();
            activity.loadImages();
            activity.dragging = true;
        }
        // True lets the frame draw.
        return true;
    }
}
