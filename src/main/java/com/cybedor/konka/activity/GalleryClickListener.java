/*
 * Click listener that holds the personal album activity; its onClick takes no action.
 */
package com.cybedor.konka.activity;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {

  final PersonalAlbumActivity activity;

  GalleryClickListener(PersonalAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
  }

}
