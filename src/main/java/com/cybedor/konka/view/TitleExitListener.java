/*
 * Click handler that deactivates the title view, then finishes its Activity context using the
 * slide_in_left and slide_out_left transition.
 */
package com.cybedor.konka.view;

import android.app.Activity;
import android.view.View;

import com.cybedor.konka.R;

class TitleExitListener implements View.OnClickListener {

  final TitleView titleView;

  TitleExitListener(TitleView titleView) {
    this.titleView = titleView;
  }

  @Override
  public void onClick(View v) {
    titleView.setActive(false);
    ((Activity) titleView.context).finish();
    ((Activity) titleView.context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }
}
