/*
 * A single background thread for local work, running tasks one at a time in the order they were
 * submitted. PreloadTask's local read and GroupSaveTask's writes queue here together.
 */
package com.cybedor.konka.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
	private static ExecutorService executor = Executors.newSingleThreadExecutor();
	
	public static void execute(DataTask task) {
		executor.submit(task);
	}
	
	public static void execute(Runnable task) {
		executor.submit(task);
	}
}
