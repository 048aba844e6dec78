/*
 * Forwards a tapped emoticon from the face picker to the post details activity, passing its
 * drawable resource id and its name to insertFace.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.view.CircleEventListener;

class FaceSelectListener implements CircleEventListener {

  final PostsDetailsActivity activity;

  FaceSelectListener(PostsDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFaceClick(FaceBean face) {
    // 把表情替换成【表情】替换文字
    activity.insertFace(face.getResId(), face.getName());
  }

}
