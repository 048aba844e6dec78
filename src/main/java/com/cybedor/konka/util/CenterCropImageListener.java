/*
 * Image-load callback that shows the loaded bitmap center-cropped in one ImageView, but only while
 * the view's tag is unset or still equals the request tag.
 */
package com.cybedor.konka.util;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

final class CenterCropImageListener implements ImageCallback {

	final ImageView imageView;

	CenterCropImageListener(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(int tag, Bitmap bitmap, String imageUrl) {
		Object imageTag = imageView.getTag();
		// The int tag is boxed to an Integer, so it matches the Integer that ImageDisplay stored
		// with setTag.
		if ((imageTag == null) || imageTag.equals(tag)) {
			imageView.setScaleType(ScaleType.CENTER_CROP);
			imageView.setImageBitmap(bitmap);
		}
	}
}
