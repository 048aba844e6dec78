/*
 * Closes the hosting screen on click: it marks the title view inactive, finishes the activity, and
 * applies the left slide transition. The title view's context must be an Activity.
 */
package com.cybedor.konka.view;

import android.app.Activity;
import android.view.View;

import com.cybedor.konka.R;

class TitleBackListener implements View.OnClickListener {

  final TitleView titleView;

  TitleBackListener(TitleView titleView) {
    this.titleView = titleView;
  }

  @Override
  public void onClick(View v) {
    titleView.setActive(false);
    ((Activity) titleView.context).finish();
    ((Activity) titleView.context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }
}
