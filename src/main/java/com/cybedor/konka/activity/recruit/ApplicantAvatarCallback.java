/*
 * Puts a loaded image into ApplicantApplyActivity's photoView as a square avatar. It does so only
 * when the view's tag is null or equals the loaded id, so a result for any other request is
 * dropped.
 */
package com.cybedor.konka.activity.recruit;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.cybedor.konka.util.BitmapUtils;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ImageCallback;

class ApplicantAvatarCallback implements ImageCallback {

	final ApplicantApplyActivity activity;

	ApplicantAvatarCallback(ApplicantApplyActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onImageLoaded(int id, Bitmap bitmap, String imageUrl) {
		Object tag = activity.photoView.getTag();
		if (tag == null || tag.equals(id)) {
			float scale;
			int min;
			Matrix matrix = new Matrix();
			min = Math.min(bitmap.getHeight(), bitmap.getWidth());
			// The shorter side becomes 75dp. If 75dp is 150 px, a 300×200 image gives min 200,
			// scale 0.75 and a 150×150 square.
			scale = (float) DensityUtil.dip2px(activity, 75.0F) / min;
			matrix.postScale(scale, scale);
			Bitmap zoomedBmp = Bitmap.createBitmap(BitmapUtils.toAvatarBitmap(bitmap),
					0, 0, min, min, matrix, true);
			activity.photoView.setImageBitmap(zoomedBmp);
		}
	}

}
