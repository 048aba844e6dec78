/*
 * Main-thread side of DataTask: it closes the shared loading dialog and passes the DataResponse to
 * onDataFailure or onDataSuccess according to the message code. Any other code is ignored.
 */
package com.cybedor.konka.task;

import android.os.Handler;
import android.os.Message;

class DataTaskHandler extends Handler {
	
	final static int DATATASKHANDLER_SUCCESS = 100;//加载成功
	
	final static int DATATASKHANDLER_FAIL = 120;//加载失败
	
	final DataTask task;

	DataTaskHandler(DataTask task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case DATATASKHANDLER_FAIL:
			LoadingDialog.dismiss();
			task.onDataFailure((DataResponse) msg.obj);
			break;
		case DATATASKHANDLER_SUCCESS:
			LoadingDialog.dismiss();
			task.onDataSuccess((DataResponse) msg.obj);
			break;
		}
	}
}
