/*
 * Repeating one-second timer that, while progress stays under 100, passes code 0 to the handler
 * for a progress refresh and reposts service.progressTask.
 */
package com.cybedor.konka.service;

import com.cybedor.konka.util.HandlerUtil;

/**
 * 进度计时任务
 */
class DownLoadFileProgressRunnable implements Runnable {

	final DownLoadFileService service;

	DownLoadFileProgressRunnable(DownLoadFileService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// At progress 100 or above nothing is reposted, so the timer chain ends.
		if (service.progress < 100) {
			HandlerUtil.sendMessage(service.handler, 0);
			service.handler.postDelayed(service.progressTask, 1000);
		}
	}
}
