/*
 * Captures the pager's measured size just before the first draw, when layout has run and the sizes
 * are set, and then starts loadImages. dragging serves as the done-once flag.
 */
package com.cybedor.konka.activity;

import android.view.ViewTreeObserver;

class DetailsBrowsePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final DetailsBrowseActivity activity;

	DetailsBrowsePreDrawListener(DetailsBrowseActivity detailsbrowseactivity) {
		activity = detailsbrowseactivity;
	}

	@Override
	public boolean onPreDraw() {
		// Take the pager size once, on the first draw pass
		if (!activity.dragging) {
			activity.screenHeight = activity.viewPager.getMeasuredHeight();
			activity.screenWidth = activity.viewPager.getMeasuredWidth();
			activity.loadImages();
			activity.dragging = true;
		}
		// Returning true lets every draw pass proceed, including later ones where the guard skips
		// the body.
		return true;
	}
}
