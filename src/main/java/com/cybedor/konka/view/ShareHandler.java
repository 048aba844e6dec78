/*
 * Turns share result messages into toasts. What 31 shows success and, when a share id is set,
 * calls loadShareData with it. What 32 shows failure, and any other what is ignored.
 */
package com.cybedor.konka.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cybedor.konka.util.ToastUtil;

class ShareHandler extends Handler {

  final SharePanelView sharePanel;

  ShareHandler(SharePanelView sharePanel) {
    this.sharePanel = sharePanel;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    case 31: {
      // 成功
      ToastUtil.show(sharePanel.context, "分享成功");
      if (!TextUtils.isEmpty(sharePanel.getShareId())) {
        sharePanel.loadShareData(sharePanel.getShareId());
      }
      break;
    }
    case 32: {
      // 失败
      ToastUtil.show(sharePanel.context, "分享失败");
      break;
    }
    }
  }
}
