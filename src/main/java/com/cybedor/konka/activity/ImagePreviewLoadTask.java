/*
 * Downloads the preview image to a file, decodes it into the activity's bitmap, and sends message
 * 9 so the handler can show it.
 */
package com.cybedor.konka.activity;

import android.graphics.BitmapFactory;

import com.cybedor.konka.util.HandlerUtil;
import com.cybedor.konka.util.TextEncoder;

class ImagePreviewLoadTask implements Runnable {
    final ImagePreviewActivity activity;
    ImagePreviewLoadTask(ImagePreviewActivity a) {
        activity = a;
    }

	@Override
	public void run() {
		String imageFile = new TextEncoder().download(activity.imageUrl, activity.fileName);
		// decodeFile gives null when the file cannot be decoded, and the handler checks for that.
		activity.bitmap = BitmapFactory.decodeFile(imageFile);
		HandlerUtil.sendMessage(activity.handler, 9);
	}
}
