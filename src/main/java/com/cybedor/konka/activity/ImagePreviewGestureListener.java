/*
 * A double tap on the preview switches the image matrix between the activity's minScale and a
 * fixed 4x scale.
 */
package com.cybedor.konka.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ImagePreviewGestureListener implements GestureDetector.OnDoubleTapListener {
    final ImagePreviewActivity activity;
    ImagePreviewGestureListener(ImagePreviewActivity a) {
        activity = a;
    }

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		 // isZooming is static, so every preview activity instance shares its state.
		 if (ImagePreviewActivity.isZooming) {
             activity.matrix.setScale(activity.minScale, activity.minScale);
             ImagePreviewActivity.isZooming = false;
         } else {
             activity.matrix.setScale(4.0F, 4.0F);
             ImagePreviewActivity.isZooming = true;
         }
         activity.imageView.setImageMatrix(activity.matrix);
         activity.checkScale();
         // Copying the matrix into savedMatrix after checkScale makes the next gesture start from
         // the new scale.
         activity.savedMatrix.set(activity.matrix);
         return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) { return false; }

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) { return false; }
	
}
