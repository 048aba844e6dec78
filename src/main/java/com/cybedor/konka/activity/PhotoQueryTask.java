/*
 * Loads local photo albums with loadAlbums on a background thread, then, on the UI thread, stores
 * them in the activity, builds a new AlbumAdapter for the grid and closes the progress dialog.
 */
package com.cybedor.konka.activity;

import android.os.AsyncTask;

import com.cybedor.konka.adapter.AlbumAdapter;
import com.cybedor.konka.bean.PhotoAlbumBean;
import com.cybedor.konka.util.DialogUtil;

import java.util.ArrayList;

class PhotoQueryTask extends AsyncTask<String, Integer, ArrayList<PhotoAlbumBean>> {

  final PhotoAlbumActivity activity;

  PhotoQueryTask(PhotoAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  protected ArrayList<PhotoAlbumBean> doInBackground(String... params) {
    return activity.loadAlbums();
  }

  protected void onPostExecute(ArrayList<PhotoAlbumBean> result) {
    // albums is assigned before the adapter is built, so both refer to the same list.
    activity.albums = result;

    // 设置适配器
    activity.adapter = new AlbumAdapter(activity.albums, activity.gridView.getContext());
    activity.gridView.setAdapter(activity.adapter);

    DialogUtil.dismissProgress();
  }

}
