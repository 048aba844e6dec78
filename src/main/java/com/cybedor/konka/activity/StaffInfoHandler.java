/*
 * Adds nothing to the base Handler, so messages posted to it, such as code 3, get no extra
 * handling.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

class StaffInfoHandler extends Handler {

	final StaffInfoActivity activity;

	StaffInfoHandler(StaffInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
