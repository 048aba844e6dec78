/*
 * Main-thread side of PreloadTask: on the preload code it passes the local DataResponse to
 * onDataSuccess. There is no failure case, because only successful reads are sent here.
 */
package com.cybedor.konka.task;

import android.os.Handler;
import android.os.Message;

class PreloadHandler extends Handler {
	final static int TASK_PRELOAD_SUCCESS = 5;//读取数据成功
	final PreloadTask task;
	
	PreloadHandler(PreloadTask task){
		this.task = task;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case TASK_PRELOAD_SUCCESS:
			task.onDataSuccess((DataResponse)msg.obj);
			break;
		}
	}

}
