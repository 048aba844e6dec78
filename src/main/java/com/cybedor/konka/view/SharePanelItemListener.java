/*
 * Handles a tap on a share grid cell. The flush channel is reported to the share listener; every
 * other channel starts a non-silent share on the panel.
 */
package com.cybedor.konka.view;

import android.view.View;

import com.cybedor.konka.adapter.ShareItemCallback;

class SharePanelItemListener implements ShareItemCallback {

  final SharePanelView sharePanel;

  SharePanelItemListener(SharePanelView sharePanel) {
    this.sharePanel = sharePanel;
  }

  @Override
  public void onShareItemClick(View view, String channel_name) {

    if ("flush".equals(channel_name)) {
      sharePanel.shareListener.onShareAction(view, "flush");
    } else {
      sharePanel.share(false, channel_name, false, view);
    }
  }
}
