/*
 * A single background thread that runs CancellableRunnable tasks one at a time, in the order they
 * were submitted.
 */
package com.cybedor.konka.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerialExecutor {
	private static ExecutorService executor = Executors.newSingleThreadExecutor();

	public static void execute(CancellableRunnable runnable) {
		executor.submit(runnable);
	}
}
