package com.cybedor.konka.util;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Image-load callback for the sized, rounded path: when the view's tag is unset or still matches,
 * it applies a non-null scale type and sets the bitmap.
 */
final class TypedImageListener implements ImageCallback {

	final ImageView imageView;

	final ScaleType scaleType;

	TypedImageListener(ImageView imageView, ScaleType scaleType) {
		this.imageView = imageView;
		this.scaleType = scaleType;
	}

	@Override
	public void onImageLoaded(int tag, Bitmap bitmap, String imageUrl) {
		Object imageTag = imageView.getTag();
		if ((imageTag == null) || imageTag.equals(tag)) {
			if (scaleType != null) {
				imageView.setScaleType(scaleType);
			}
			imageView.setImageBitmap(bitmap);
		}
	}
}
