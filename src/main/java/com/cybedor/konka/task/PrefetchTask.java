/*
 * Network task that first obtains a quick result and shows it before the real fetch. run calls
 * prefetch and hands any non-null result to onPrefetched via uiHandler; a null result skips that
 * step. It then runs ProgressTask's fetch together with its success or failure callbacks.
 */
package com.cybedor.konka.task;

import android.content.Context;
import android.os.Handler;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

public abstract class PrefetchTask extends ProgressTask {
	private ResponseBean prefetched;
	
	protected Handler uiHandler = new PrefetchHandler(this);
	
	public PrefetchTask() {
		super();
	}

	public PrefetchTask(Context context, String message, boolean cancelable) {
		super(context, message, cancelable);
	}
	
	public abstract ResponseBean prefetch();
	public abstract void onPrefetched(ResponseBean prefetched);
	
	@Override
	public void run() {
		prefetched = prefetch();
		
		if(prefetched != null)
			HandlerUtil.sendMessage(uiHandler, PrefetchHandler.TASKHANDLER_PREFETCH_DATA, prefetched);
		
		super.run();
	}
}
