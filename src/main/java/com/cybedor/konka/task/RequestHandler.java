/*
 * Main-thread side of RequestTask: it closes the loading dialog, then calls onFailure or onSuccess
 * according to the message code. The codes equal TaskHandler's, but they never mix, because each
 * task sends only to its own handler.
 */
package com.cybedor.konka.task;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

/**
 * Description: 将联网结果回调到主线程<BR>
 * 
 */
class RequestHandler extends Handler {

	final static int TASKHANDLER_SUCCESS = 100;//联网成功

	final static int TASKHANDLER_FAIL = 120;//返回值status不为0

	final RequestTask task;

	RequestHandler(RequestTask task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case TASKHANDLER_FAIL:
			LoadingDialog.dismiss();
			this.task.onFailure((ResponseBean) msg.obj);
			break;
		case TASKHANDLER_SUCCESS:
			LoadingDialog.dismiss();
			this.task.onSuccess((ResponseBean) msg.obj);
			break;
		default:
			break;
		}
	}
}
