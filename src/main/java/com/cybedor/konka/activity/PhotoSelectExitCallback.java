/*
 * Runs off the UI thread: it joins the paths of all checked photos in the album, encodes the
 * result with TextEncoder and posts it to the photo select handler as message 20.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;

import com.cybedor.konka.util.HandlerUtil;
import com.cybedor.konka.util.TextEncoder;

class PhotoSelectExitCallback extends Thread {

  final PhotoSelectActivity activity;

  PhotoSelectExitCallback(PhotoSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    String path = "";
    for (int i = 0; i < activity.album.getBitList().size(); i++) {
      // 选中的图片
      if (activity.album.getBitList().get(i).isCheck()) {
        // Paths are comma separated with no leading comma: checking a.jpg and b.jpg gives
        // a.jpg,b.jpg, and checking none gives an empty string.
        if (TextUtils.isEmpty(path)) {
          path += activity.album.getBitList().get(i).getPath();
        } else {
          path += "," + activity.album.getBitList().get(i).getPath();
        }
      }
    }

    String encryptImg = new TextEncoder().encode(path);
    HandlerUtil.sendMessage(activity.handler, 20, encryptImg);
  }

}
