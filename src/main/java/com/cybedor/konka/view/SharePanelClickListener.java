/*
 * Maps clicks on the cancel button and on popup_view to the share listener, with the action
 * strings canel and popu. Other ids are ignored.
 */
package com.cybedor.konka.view;

import android.view.View;

import com.cybedor.konka.R;

class SharePanelClickListener implements View.OnClickListener {

  final SharePanelView sharePanel;

  SharePanelClickListener(SharePanelView sharePanel) {
    this.sharePanel = sharePanel;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.btnCancel:
      sharePanel.shareListener.onShareAction(v, "canel");
      break;
    case R.id.popup_view:
      sharePanel.shareListener.onShareAction(v, "popu");
      break;
    }
  }
}
