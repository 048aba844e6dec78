/*
 * Image-load callback that sets the loaded bitmap on its ImageView as is. It skips the bitmap when
 * the view has been tagged for a different request.
 */
package com.cybedor.konka.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class CircleImageListener implements ImageCallback {

	final ImageView imageView;

	CircleImageListener(ImageView imageView) {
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
