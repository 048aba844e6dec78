/*
 * Routes the preview's two buttons. Cancel finishes without saving, confirm calls saveAndFinish,
 * and clicks from any other view do nothing.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;

class ImagePreviewClickListener implements View.OnClickListener {
    final ImagePreviewActivity activity;
    ImagePreviewClickListener(ImagePreviewActivity a) {
        activity = a;
    }
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.cancel_button:
			activity.finish();
			break;
		case R.id.confirm_button:
			activity.saveAndFinish();
			break;
		default:
			break;
		}
	}
}
