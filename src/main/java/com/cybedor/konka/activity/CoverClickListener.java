/*
 * Opens the album function menu when the cover is tapped, but only if the album belongs to the
 * current user. The menu choices go to AlbumMenuClickListener, which reads this listener's
 * activity.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogHelper;

class CoverClickListener implements View.OnClickListener {

  final PersonalAlbumActivity activity;

  CoverClickListener(PersonalAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    // 当前用户，进行操作
    if (TApplication.currentUser.getUserId().equals(activity.userId)) {
      String[] items = activity.getResources().getStringArray(R.array.function_album);

      DialogHelper.showListDialog(activity, items, new AlbumMenuClickListener(this));
    }

  }
}
