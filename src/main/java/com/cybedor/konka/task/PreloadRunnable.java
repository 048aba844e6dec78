/*
 * Local-read step of PreloadTask: it calls fetchData and sends the response to the main thread
 * only when it is non-null and successful; otherwise nothing is shown.
 */
package com.cybedor.konka.task;

import com.cybedor.konka.util.HandlerUtil;

class PreloadRunnable implements Runnable {
	final PreloadTask task;
	
	PreloadRunnable(PreloadTask task){
		this.task = task;
	}
	@Override
	public void run() {
		DataResponse response = task.fetchData();
		if(response!=null && response.isSuccess()){
			com.cybedor.konka.util.HandlerUtil.sendMessage(task.preloadHandler, PreloadHandler.TASK_PRELOAD_SUCCESS, response);
		}
	}
}
