/*
 * Receives a loaded bitmap along with the list position and URL it was requested for.
 */
package com.cybedor.konka.util;

import android.graphics.Bitmap;

public interface ImageCallback {
	void onImageLoaded(int position,Bitmap bitmap,String url);
}
