/*
 * Downloads service.url to service.filePath, then treats any progress below 100 after downloadFile
 * returns as a failure and reports it.
 */
package com.cybedor.konka.service;

/**
 * 下载任务
 */
class DownLoadRunnable implements Runnable {
	final DownLoadService service;

	DownLoadRunnable(DownLoadService service) {
		this.service = service;
	}

	@Override
	public void run() {
		this.service.downloadFile(service.url, service.filePath);
		if (service.progress < 100)
			this.service.onDownloadFailed();
	}
}
