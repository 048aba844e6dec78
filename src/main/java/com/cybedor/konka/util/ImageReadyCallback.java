/*
 * Callback interface that receives a loaded bitmap along with two integer values.
 */
package com.cybedor.konka.util;

import android.graphics.Bitmap;

public interface ImageReadyCallback {

    public void onBitmapLoaded(int i, Bitmap b, int fid);

}
