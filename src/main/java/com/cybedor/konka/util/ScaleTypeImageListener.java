/*
 * Image-load callback that, when the view's tag is unset or still equals the request tag, applies
 * an optional scale type and then sets the loaded bitmap.
 */
package com.cybedor.konka.util;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

final class ScaleTypeImageListener implements ImageCallback {

	final ImageView imageView;

	final ScaleType scaletype;

	ScaleTypeImageListener(ImageView imageView, ScaleType scaleType) {
		this.imageView = imageView;
		this.scaletype = scaleType;
	}

	@Override
	public void onImageLoaded(int tag, Bitmap bitmap, String imageUrl) {
		Object imageTag = imageView.getTag();
		if ((imageTag == null) || imageTag.equals(tag)) {
			// A null scale type keeps whatever the view already uses.
			if (scaletype != null) {
				imageView.setScaleType(scaletype);
			}
			imageView.setImageBitmap(bitmap);
		}
	}
}
