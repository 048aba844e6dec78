package com.cybedor.konka.activity;

import android.view.View;

class ConfirmButtonListener implements View.OnClickListener {

  final PhotoSelectActivity activity;

  ConfirmButtonListener(PhotoSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Confirm hands the whole finishing step to the activity's promptExit.
    activity.promptExit();
  }

}
