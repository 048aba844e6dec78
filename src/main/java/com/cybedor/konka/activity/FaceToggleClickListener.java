/*
 * Switches the reply box between the emoticon panel and the soft keyboard so that only one of them
 * is shown at a time, and swaps the toggle button's icon to match.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cybedor.konka.R;

class FaceToggleClickListener implements View.OnClickListener {

  final PostsDetailsActivity activity;

  FaceToggleClickListener(PostsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // isShown() is true only when the panel and all its ancestors are visible, so a hidden parent
    // sends control to the branch that shows the panel.
    if (activity.faceView.isShown()) {
      // 隐藏表情，软件盘显示
      activity.faceView.setVisibility(View.GONE);
      activity.faceToggleButton.setImageResource(R.drawable.btn_f_chat); // 设置表情按钮状态
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(activity.inputEdit, 0);
    } else {
      // 隐藏软件盘，显示表情
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);

      // 设置表情为显示状态
      activity.faceView.setVisibility(View.VISIBLE);
      activity.faceToggleButton.setImageResource(R.drawable.btn_f_softinput);
    }
  }

}
