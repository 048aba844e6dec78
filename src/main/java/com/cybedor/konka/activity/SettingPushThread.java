/*
 * Sends the notify on/off choice to the server off the calling thread, as flag "1" or "0", and
 * posts the response to the activity's handler as message 20.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.util.HandlerUtil;

class SettingPushThread extends Thread {

	final SettingActivity activity;
	final boolean enabled;

	SettingPushThread(SettingActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}

	@Override
	public void run() {
		if (enabled) {
			HandlerUtil.sendMessage(activity.handler, 20, new UserApi().setSecret("1", null, null, null));
		} else {
			HandlerUtil.sendMessage(activity.handler, 20, new UserApi().setSecret("0", null, null, null));
		}
	}
}
