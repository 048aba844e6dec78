/*
 * Turns save-result messages from ImageBrowseSaveTask into toasts on the handler's thread. Codes
 * 10 and 11 show the fixed success and failure strings, and code 16 shows the text carried in
 * msg.obj.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

class ImageBrowseHandler extends Handler {
    final ImageBrowseActivity activity;
    ImageBrowseHandler(ImageBrowseActivity a) {
        activity = a;
    }
    
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			ToastUtil.show(activity, activity.getString(R.string.image_save_success));
			break;
		case 11:
			ToastUtil.show(activity, activity.getString(R.string.image_save_fail));
			break;
		case 16:
			ToastUtil.show(activity, msg.obj.toString());
			break;
		default:
			break;
		}
	}
}
