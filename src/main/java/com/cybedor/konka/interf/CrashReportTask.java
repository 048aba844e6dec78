/*
 * Wraps a throwable in a Runnable whose run hands it to the crash logger, which writes it out as a
 * crash log.
 */
package com.cybedor.konka.interf;

import com.cybedor.konka.util.CrashLogger;

class CrashReportTask implements Runnable {
	final TApplication application;
	final Throwable error;

	CrashReportTask(TApplication app, Throwable err) {
		application = app;
		error = err;
	}

	@Override
	public void run() {
		CrashLogger.writeCrashLog(error);
	}
}
