/*
 * Records the root layout's measured size on the first pre-draw, then starts the image download
 * with it.
 */
package com.cybedor.konka.activity;

import android.view.ViewTreeObserver;

class ImagePreviewLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final ImagePreviewActivity activity;
    ImagePreviewLayoutListener(ImagePreviewActivity a) {
        activity = a;
    }

	@Override
	public boolean onPreDraw() {
		// imageReady stops this from running again on later frames.
		if (!activity.imageReady) {
			activity.viewHeight = activity.rootLayout.getMeasuredHeight();
			activity.viewWidth = activity.rootLayout.getMeasuredWidth();
			activity.downloadImage();
			activity.imageReady = true;
		}
		return true;
	}
}
