/*
 * Maps download events from DownLoadService onto its methods: code 0 refreshes progress, 1 reports
 * completion, 2 reports failure, and any other code is ignored.
 */
package com.cybedor.konka.service;

import android.os.Handler;
import android.os.Message;

class DownLoadHandler extends Handler {
	final DownLoadService service;

	DownLoadHandler(DownLoadService service) {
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
