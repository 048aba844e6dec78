/*
 * Confirms the clear-cache dialog by queuing a ClearCacheTask on the shared pool and closing the
 * dialog.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ClearCacheDialogListener implements DialogClickListener {

	final SettingActivity activity;

	ClearCacheDialogListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(ConfirmDialog sender, int index, Object tag) {
		// The pressed index and tag are ignored, so any dialog button starts the clear.
		PoolExecutor.execute(new ClearCacheTask(this, activity, activity.getString(R.string.deal_in), false));
		sender.dismiss();
	}
}
