/*
 * Shows a loaded bitmap in the circle screen's headerAvatar view. A null bitmap leaves the current
 * image in place.
 */
package com.cybedor.konka.activity;

import android.graphics.Bitmap;

import com.cybedor.konka.interf.OnBitmapLoadedListener;

class CoverBitmapCallback implements OnBitmapLoadedListener {

    final CircleActivity activity;

    CoverBitmapCallback(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            activity.headerAvatar.setImageBitmap(bitmap);
        }
    }

}
