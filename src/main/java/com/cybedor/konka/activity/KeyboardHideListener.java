/*
 * Hides the emoticon panel when the post details layout resizes to a height above 140 dp, which
 * the code treats as the keyboard having opened; for example, a 300 dp height hides the panel.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.view.KeyboardVisibilityListener;

class KeyboardHideListener implements KeyboardVisibilityListener {

  final PostsDetailsActivity activity;

  KeyboardHideListener(PostsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSizeChanged(int left, int top, int right, int bottom) {
    // 高度差大于140,软件盘已经弹出
    if (bottom - top > DensityUtil.dip2px(activity, 140.0F)) {
      // 当表情显示,设置不显示
      if (activity.faceView.isShown()) {
        activity.faceView.setVisibility(View.GONE);
      }
    }
  }

}
