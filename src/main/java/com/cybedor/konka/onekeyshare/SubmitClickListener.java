/*
 * Handles the send button: the in-app platform name posts through shareToServer, and any other
 * platform passes the edited share data to the page callback.
 */
package com.cybedor.konka.onekeyshare;

import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

class SubmitClickListener implements View.OnClickListener {
	final ShareEditPage page;

	SubmitClickListener(ShareEditPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		String text = this.page.editText.getText().toString();

		// The typed text is sent as the content, while shareData's own text, imageUrl and url go
		// through unchanged.
		if (this.page.platformName.equals("konka")) {
			this.page.shareToServer(text, String.valueOf(this.page.shareData.get("imageUrl")),String.valueOf(this.page.shareData.get("text")), String.valueOf(this.page.shareData.get("url")));
		}
		else {
			this.page.shareData.put("text", text);
			if (!TextUtils.isEmpty(text)) {
				// When no image loaded, image keys are nulled: with no imagePath, viewToShare and
				// imageUrl are cleared; with imagePath but no imageUrl, imagePath and viewToShare
				// are cleared; with both, both are cleared and viewToShare is kept. Empty text
				// skips all of this and keeps the page open.
				if (!this.page.hasImage) {
					if (this.page.shareData.get("imagePath") == null) {
						this.page.shareData.put("viewToShare", null);
						this.page.shareData.put("imageUrl", null);
					}
					else if (this.page.shareData.get("imageUrl") == null) {
						this.page.shareData.put("imagePath", null);
						this.page.shareData.put("viewToShare", null);
					}
					else {
						this.page.shareData.put("imageUrl", null);
						this.page.shareData.put("imagePath", null);
					}
				}
				HashMap map = new HashMap();
				map.put(this.page.targetPlatform, this.page.shareData);
				this.page.callback.onShare(map);
				this.page.finish();
			}
		}
	}
}
