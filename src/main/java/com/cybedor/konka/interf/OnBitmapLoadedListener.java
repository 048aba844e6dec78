/*
 * Single-method callback interface that is handed one Bitmap argument.
 */
package com.cybedor.konka.interf;

import android.graphics.Bitmap;

public interface OnBitmapLoadedListener {
	void onBitmapLoaded(Bitmap bitmap);
}
