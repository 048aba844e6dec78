/*
 * Puts a bitmap loaded for one ImageBrowseView page onto that view, both as the shown image and as
 * the view's stored bitmap. A null bitmap leaves the view unchanged.
 */
package com.cybedor.konka.adapter;

import android.graphics.Bitmap;

import com.cybedor.konka.interf.OnBitmapLoadedListener;
import com.cybedor.konka.widget.ImageBrowseView;

	class ImageLoadCallback implements OnBitmapLoadedListener {
		final ImagePagerAdapter2 adapter;
		final ImageBrowseView imageView;
		ImageLoadCallback(ImagePagerAdapter2 adapter, ImageBrowseView imageView) {
			this.adapter = adapter;
			this.imageView = imageView;
		}
		@Override
		public void onBitmapLoaded(Bitmap bitmap) {
			if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setBitmap(bitmap);
                }
            }
	}
