/*
 * Downloads service.url to service.filePath, then treats any progress below 100 after downloadFile
 * returns as a failure and reports it.
 */
package com.cybedor.konka.service;

/**
 * 下载任务
 */
class DownLoadFileRunnable implements Runnable {
	final DownLoadFileService service;

	DownLoadFileRunnable(DownLoadFileService service) {
		this.service = service;
	}

	@Override
	public void run() {
		this.service.downloadFile(service.url, service.filePath);
		if (service.progress < 100)
			this.service.onDownloadFailed();
	}
}
