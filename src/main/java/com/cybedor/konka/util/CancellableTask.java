/*
 * Base Runnable whose run records the current thread so cancel can interrupt it; a cancel that
 * comes before run is remembered and turned into an interrupt once run starts. Subclasses
 * overriding run must call super.run for cancel to reach their thread.
 */
package com.cybedor.konka.util;

public abstract class CancellableTask implements Runnable {
	private boolean cancellable = true;
	private boolean cancelRequested = false;
	private Thread worker;

	public CancellableTask() {
		super();
		cancellable = true;
	}

	public void cancel() {
		if (cancellable) {
			cancelRequested = true;
			if (worker != null) {
				worker.interrupt();
			}
		}
	}

	@Override
	public void run() {
		if (cancellable) {
			worker = Thread.currentThread();
			if (cancelRequested) {
				worker.interrupt();
			}
		}
	}
};
