/*
 * Shows the bitmap from the watermarking loader in an ImageTitleView's image view. The id and file
 * path arguments are not used.
 */
package com.cybedor.konka.view;

import android.graphics.Bitmap;

import com.cybedor.konka.util.ImageCallback;

class ImageTitleImageCallback implements ImageCallback {

	final ImageTitleView imageTitleView;

	ImageTitleImageCallback(ImageTitleView imageTitleView) {
		this.imageTitleView = imageTitleView;
	}

	@Override
	public void onImageLoaded(int id, Bitmap bitmap, String filepath) {
		/** 显示水印后的图片 */
		imageTitleView.imageView.setImageBitmap(bitmap);
	}

}
