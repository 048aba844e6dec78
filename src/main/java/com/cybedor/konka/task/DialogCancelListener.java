/*
 * Whenever the loading dialog is dismissed, for any reason, this cancels the ProgressTask that set
 * it, interrupting its recorded thread if there is one.
 */
package com.cybedor.konka.task;

import android.content.DialogInterface;

/**
 * Description: 加载对化框取消时的事件<BR>
 * 
 */
class DialogCancelListener implements DialogInterface.OnDismissListener {

	final ProgressTask task;

	DialogCancelListener(ProgressTask task) {
		this.task = task;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		task.cancel();
	}

}
