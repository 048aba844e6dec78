/*
 * Closes the shared progress dialog, such as the one the add-friend click shows, and sends message
 * 3 to the activity's handler.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.HandlerUtil;

class StaffInfoHideToastRunnable implements Runnable {

	final StaffInfoActivity activity;

	StaffInfoHideToastRunnable(StaffInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DialogUtil.dismissProgress();
		HandlerUtil.sendMessage(activity.handler, 3);
	}
}
