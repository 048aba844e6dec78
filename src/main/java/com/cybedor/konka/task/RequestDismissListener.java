/*
 * Counterpart of DialogCancelListener for RequestTask: dismissing the loading dialog calls
 * cancel(), which interrupts the task's recorded thread.
 */
package com.cybedor.konka.task;

import android.content.DialogInterface;

/**
 * Description: 加载对化框取消时的事件<BR>
 * 
 */
class RequestDismissListener implements DialogInterface.OnDismissListener {

	final RequestTask task;

	RequestDismissListener(RequestTask task) {
		this.task = task;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		task.cancel();
	}

}
