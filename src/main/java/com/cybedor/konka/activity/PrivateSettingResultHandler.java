/*
 * Receives privacy save results for the private settings screen; message 20 carries the API
 * response in obj and the setting type in arg1.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

/**
 * 设置隐私的接收handler
 */
class PrivateSettingResultHandler extends Handler {

	final PrivateSettingActivity activity;

	PrivateSettingResultHandler(final PrivateSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20:// 设置保存
			ResponseBean result = (ResponseBean) msg.obj;
			// arg1 is the type 2, 3 or 4 set by the save thread, telling the activity which switch
			// the result belongs to.
			activity.handleSaveResult(result, msg.arg1);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
