/*
 * Handles album messages on the handler's thread. Message 17 adds a comment at arg1 using the
 * response. Message 31 loads the album at the current pageIndex. Message 32 first resets pageIndex
 * to 1, so the album reloads from the start.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

class PersonalAlbumHandler extends Handler {

  final PersonalAlbumActivity activity;

  PersonalAlbumHandler(PersonalAlbumActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 17:
        activity.addComment(message.arg1, (ResponseBean) message.obj);
        break;
      case 31:
        activity.loadAlbum(activity.userId);
        break;
      case 32:
        activity.pageIndex = 1;
        activity.loadAlbum(activity.userId);
        break;
    }
  }

}
