/*
 * Receives the bitmap from the watermarking loader and shows it in the ArticleView's head image.
 * The id and file path are not used.
 */
package com.cybedor.konka.view;

import android.graphics.Bitmap;

import com.cybedor.konka.util.ImageCallback;

class ArticleImageCallback implements ImageCallback {

	final ArticleView articleView;

	ArticleImageCallback(ArticleView articleView) {
		this.articleView = articleView;
	}

	@Override
	public void onImageLoaded(int id, Bitmap bitmap, String filepath) {
		/** 显示水印后的图片 */
		articleView.imageView.setImageBitmap(bitmap);
	}

}
