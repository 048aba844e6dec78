/*
 * Image-load callback used by loadWithConfigAndDensity. It sets the bitmap unless the view has
 * since been tagged for another request.
 */
package com.cybedor.konka.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class RoundedImageListener implements ImageCallback {

	final ImageView imageView;

	RoundedImageListener(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(int tag, Bitmap bitmap, String imageUrl) {
		Object imageTag = imageView.getTag();
		if ((imageTag == null) || imageTag.equals(tag)) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
