/*
 * Finishes photo selection on the UI thread. For message 20 it closes the progress dialog; if the
 * encoded path string is not empty, it returns that string and the trimmed caption to the caller
 * as RESULT_OK.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;

class PhotoSelectHandler extends Handler {

  final PhotoSelectActivity activity;

  PhotoSelectHandler(PhotoSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 20:
        DialogUtil.dismissProgress();

        // An empty path string shows an error toast and leaves the activity open.
        if (TextUtils.isEmpty(message.obj.toString())) {
          ToastUtil.show(activity, activity.getString(R.string.tip_operate_error));
          return;
        }
        // 返回结果
        Intent intent = new Intent();
        intent.putExtra(activity.getString(R.string.intent_key_album_selected), message.obj.toString());
        intent.putExtra(activity.getString(R.string.intent_key_content), activity.editText.getText().toString().trim());
        // The result is set before finish() so the caller receives it.
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
        break;
    }
  }

}
