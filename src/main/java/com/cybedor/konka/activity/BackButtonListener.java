/*
 * Handles the back button: returns RESULT_OK to the caller, finishes the album activity and plays
 * a slide-out-to-right transition.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.view.View;

import com.cybedor.konka.R;

class BackButtonListener implements View.OnClickListener {

  final PersonalAlbumActivity activity;

  BackButtonListener(PersonalAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();// 调用finish()方法结束本Activity
    activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
  }

}
