/*
 * Runs the contact sync through the service each time a message with code 0 arrives; other codes
 * are ignored.
 */
package com.cybedor.konka.service;

import android.os.Handler;
import android.os.Message;

/**
 * 处理联系人同步消息
 */
class ContacterSyncHandler extends Handler {
	final ContacterSyncService service;

	ContacterSyncHandler(ContacterSyncService service) {
		this.service = service;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				this.service.syncContacts();
		}
	}
}
