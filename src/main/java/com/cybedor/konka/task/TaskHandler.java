/*
 * Main-thread side of ProgressTask: it closes the shared loading dialog before calling onFailure
 * or onSuccess, so these callbacks run with the dialog already gone. Unknown codes are ignored.
 */
package com.cybedor.konka.task;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

/**
 * Description: 将联网结果回调到主线程<BR>
 * 
 */
class TaskHandler extends Handler {

	final static int TASKHANDLER_SUCCESS = 100;//联网成功

	final static int TASKHANDLER_FAIL = 120;//返回值status不为10000

	final ProgressTask task;

	TaskHandler(ProgressTask task) {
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
