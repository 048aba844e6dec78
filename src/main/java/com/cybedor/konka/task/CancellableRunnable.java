/*
 * Records the thread running it so that cancel() can interrupt that thread; a subclass's run must
 * call super.run() first, or cancel does nothing.
 */
package com.cybedor.konka.task;

public abstract class CancellableRunnable implements Runnable {
	protected Thread thread;
	
	public void cancel(){
		if(this.thread != null)
			this.thread.interrupt();
	}
	
	@Override
	public void run() {
		this.thread = Thread.currentThread();
	}

}
