/*
 * Opens PhotoSelectActivity for a tapped local album with request code 29, passing the album bean
 * and the activity's maxCount as the photo limit.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

  final PhotoAlbumActivity activity;

  PhotoItemClickListener(PhotoAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Bundle bundle = new Bundle();
    // The position indexes activity.albums, which PhotoQueryTask fills.
    bundle.putSerializable(activity.getString(R.string.album_bean),
        activity.albums.get(position));
    bundle.putInt(activity.getString(R.string.request_photo_count), activity.maxCount);

    IntentUtil.startActivityForResult(activity, PhotoSelectActivity.class, bundle, 29);
  }

}
