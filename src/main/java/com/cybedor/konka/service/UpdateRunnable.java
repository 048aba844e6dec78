/*
 * Downloads service.downloadUrl to service.apkPath, then treats any progress below 100 after
 * downloadFile returns as a failure.
 */
package com.cybedor.konka.service;

class UpdateRunnable implements Runnable {
	final UpdateService service;

	UpdateRunnable(UpdateService service) {
		this.service = service;
	}

	@Override
	public void run() {
		this.service.downloadFile(service.downloadUrl, service.apkPath);
		if (service.progress < 100)
			this.service.onDownloadFailed();
	}
}
