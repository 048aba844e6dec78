package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.OnPositionSelectedListener;

class PhotoSelectListener implements OnPositionSelectedListener {

  final PhotoSelectActivity activity;

  PhotoSelectListener(PhotoSelectActivity activity) {
    this.activity = activity;
  }

  // 当点击子项，更改完成button
  @Override
  public void onPositionSelected(int position) {
    // The label counts the selected photos, not the clicked position; three selected give
    // upload(3).
    activity.confirmButton.setText(activity.getString(R.string.common_upload_verb) + "(" + activity.adapter.selectedPositions.size()
        + ")");
  }

}
