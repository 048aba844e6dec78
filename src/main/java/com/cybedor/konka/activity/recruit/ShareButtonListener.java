/*
 * Handles share panel actions: the "flush" keyword reloads the WebView, and every keyword then
 * closes sharePopup if it has been created.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

import com.cybedor.konka.view.ShareActionListener;

class ShareButtonListener implements ShareActionListener {

	final ShareActivity activity;

	ShareButtonListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShareAction(View view, String keyword) {
		if ("flush".equals(keyword)) {
			activity.webView.reload();
		}
		// 关闭分享弹窗
		if (activity.sharePopup != null) {
			activity.sharePopup.dismiss();
		}
	}
}
