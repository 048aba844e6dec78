/*
 * Receives a loaded bitmap and shows it on the album activity's camera button; a null bitmap is
 * ignored, so the current image stays.
 */
package com.cybedor.konka.activity;

import android.graphics.Bitmap;

import com.cybedor.konka.interf.OnBitmapLoadedListener;

class AlbumImageCallback implements OnBitmapLoadedListener {

  final PersonalAlbumActivity activity;

  AlbumImageCallback(PersonalAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap) {
    if (null != bitmap) {
      activity.cameraButton.setImageBitmap(bitmap);
    }
  }
}
