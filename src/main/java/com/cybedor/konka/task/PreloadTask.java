package com.cybedor.konka.task;

import android.content.Context;
import android.os.Handler;

/**
 * 先在子线程读取本地数据，再执行联网任务
 * 
 */
public abstract class PreloadTask extends ProgressTask {
	protected Handler preloadHandler = new PreloadHandler(this);

	public PreloadTask() {
		super();
	}

	public PreloadTask(Context context, String message, boolean cancelable) {
		super(context, message, cancelable);
	}
	
	private void submitWorker(){
		// Local read goes to TaskExecutor's single thread; the network fetch waits for it, so the
		// local data is delivered first and the network result replaces it.
		java.util.concurrent.FutureTask<Void> read = new java.util.concurrent.FutureTask<Void>(new PreloadRunnable(this), null);
		TaskExecutor.execute(read);
		try {
			read.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public abstract void onDataSuccess(DataResponse result);
	public abstract DataResponse fetchData();
	
	@Override
	public void run() {
		submitWorker();
		// Runs the network fetch on this pool thread after the local read has been delivered.
		super.run();
	}
}
