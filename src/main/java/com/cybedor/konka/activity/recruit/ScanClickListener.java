/*
 * Opens the QR code scanner for a result with request code 54;
 * UploadResumeActivity.onActivityResult takes the scanned text when it returns RESULT_OK.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;
import com.zxing.CaptureActivity;

class ScanClickListener implements View.OnClickListener {
	
	final UploadResumeActivity activity;
	
	ScanClickListener(UploadResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//跳转扫描二维码界面
		IntentUtil.startActivityForResult(activity, CaptureActivity.class, 54);
	}

}
