/*
 * Turns change notifications into one delayed contact sync, posted as code 0 on the service's
 * syncHandler; the selfChange flag is not used.
 */
package com.cybedor.konka.service;

import android.database.ContentObserver;
import android.os.Handler;

import com.cybedor.konka.util.CrashLogger;

/**
 * 数据实时监测
 */
class ContacterSyncObserver extends ContentObserver {
	final ContacterSyncService service;

	ContacterSyncObserver(ContacterSyncService service, Handler handler) {
		super(handler);
		this.service = service;
	}

	@Override
	public void onChange(boolean selfChange) {
		CrashLogger.trace("Any.ONE.ContacterSyncService", "Catact");
		// Clearing the pending code 0 first debounces bursts: changes at 0 ms and 500 ms give a
		// single sync at 1500 ms.
		service.syncHandler.removeMessages(0);
		service.syncHandler.sendEmptyMessageDelayed(0, 1000);
	}
}
