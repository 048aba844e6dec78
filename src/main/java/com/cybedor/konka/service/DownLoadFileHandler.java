/*
 * Maps download events from DownLoadFileService onto its methods: code 0 refreshes progress, 1
 * reports completion, 2 reports failure, and any other code is ignored.
 */
package com.cybedor.konka.service;

import android.os.Handler;
import android.os.Message;

class DownLoadFileHandler extends Handler {
	final DownLoadFileService service;

	DownLoadFileHandler(DownLoadFileService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 0:
				this.service.updateProgress();
				break;
			case 1:
				this.service.onDownloadFinished();
				break;
			case 2:
				this.service.onDownloadFailed();
				break;
		}
	}
}
