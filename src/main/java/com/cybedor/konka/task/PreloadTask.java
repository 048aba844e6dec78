package com.cybedor.konka.task;

import android.content.Context;
import android.os.Handler;

/**
 * 先在子线程读取本地数据，再执行联网任务
 * 
 */
public abstract class PreloadTask extends ProgressTask {
	protected Handler handler2 = new PreloadHandler(this);

	public PreloadTask() {
		super();
	}

	public PreloadTask(Context context, String message, boolean cancelable) {
		super(context, message, cancelable);
	}
	
	private void submitWorker(){
		// Local read goes to TaskExecutor's single thread and runs alongside the network fetch.
		// Whichever finishes first is delivered first, so the network result can be overwritten by
		// older local data.
		TaskExecutor.execute(new PreloadRunnable(this));
	}
	
	public abstract void onDataSuccess(DataResponse result);
	public abstract DataResponse fetchData();
	
	@Override
	public void run() {
		submitWorker();
		// Runs the network fetch on this pool thread after the local read has been queued.
		super.run();
	}
}
