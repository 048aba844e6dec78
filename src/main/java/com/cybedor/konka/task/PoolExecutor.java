/*
 * Shared pool of five threads for network tasks: up to five run at once and any others wait in the
 * pool's unbounded queue. Every overload submits the task in the same way.
 */
package com.cybedor.konka.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PoolExecutor {
	private static ExecutorService executor = Executors.newFixedThreadPool(5);
	
	public static void execute(ProgressTask task) {
		executor.submit(task);
	}
	
	public static void execute(PreloadTask task) {
		executor.submit(task);
	}
	
	public static void execute(PrefetchTask task) {
		executor.submit(task);
	}
	
	public static void execute(RequestTask task) {
		executor.submit(task);
	}
	
	public static void execute(Runnable task) {
		executor.submit(task);
	}
}
