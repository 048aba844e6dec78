/*
 * Main-thread side of PrefetchTask: on the prefetch code it passes the ResponseBean to
 * onPrefetched. Every other code is ignored, and the loading dialog is left alone.
 */
package com.cybedor.konka.task;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

class PrefetchHandler extends Handler {
	final static int TASKHANDLER_PREFETCH_DATA = 110;
	final PrefetchTask task;

	PrefetchHandler(PrefetchTask task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case TASKHANDLER_PREFETCH_DATA:
			task.onPrefetched((ResponseBean) msg.obj);
			break;
		default:
			break;
		}
	}
}
