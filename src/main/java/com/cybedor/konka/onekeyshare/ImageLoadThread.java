/*
 * Fetches the page's "imageUrl" entry as a bitmap on a background thread and writes the bitmap, or
 * a cleared hasImage flag on failure, back onto the shared page fields.
 */
package com.cybedor.konka.onekeyshare;

import cn.sharesdk.framework.utils.BitmapHelper;

class ImageLoadThread extends Thread {
	final ShareEditPage page;

	ImageLoadThread(ShareEditPage page) {
		this.page = page;
	}

	public void run() {
		String imageUrl = String.valueOf(this.page.shareData.get("imageUrl"));
		try {
			this.page.hasImage = true;
			this.page.bitmap = BitmapHelper.getBitmap(this.page.activity, imageUrl);
		}
		catch (Throwable t) {
			t.printStackTrace();
			this.page.hasImage = false;
			this.page.bitmap = null;
		}
	}
}
