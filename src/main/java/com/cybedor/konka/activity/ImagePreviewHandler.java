/*
 * On message 9, which ImagePreviewLoadTask sends after decoding, this closes the progress dialog,
 * shows the bitmap and sets up the matrix. A null bitmap leaves the view unchanged.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.util.DialogUtil;

class ImagePreviewHandler extends Handler {
    final ImagePreviewActivity activity;
    ImagePreviewHandler(ImagePreviewActivity a) {
        activity = a;
    }
    
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 9:
			DialogUtil.dismissProgress();
			if (activity.bitmap != null) {
				activity.imageView.setImageBitmap(activity.bitmap);
				activity.initMatrix();
			}
			break;
		default:
			break;
		}
	}
}
