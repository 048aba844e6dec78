/*
 * Saves one privacy switch on a background thread and reports the response to the activity's
 * handler as message 20, with the type in both arg1 and arg2.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.util.HandlerUtil;

/**
 * 私密设置保存
 */
class PrivateSettingSaveThread extends Thread {

	final boolean enabled;
	final int type;
	final PrivateSettingActivity activity;

	PrivateSettingSaveThread(final PrivateSettingActivity activity, boolean enabled, int type) {
		super();
		this.activity = activity;
		this.enabled = enabled;
		this.type = type;
	}

	@Override
	public void run() {

		// The value sent is kept in the activity's pendingValue field, shared with the main
		// thread, as "1" or "0".
		if (enabled) {
			activity.pendingValue = "1";
		} else {
			activity.pendingValue = "0";
		}

		// The type picks which setSecret argument carries the value: 2 the second, 3 the third, 4
		// the fourth; any other type sends no request and no message.
		if (type == 2) {

			HandlerUtil.sendMessage(activity.handler, 20, type, type, new UserApi().setSecret(null, activity.pendingValue, null, null));
		} else if (type == 3) {

			HandlerUtil.sendMessage(activity.handler, 20, type, type, new UserApi().setSecret(null, null, activity.pendingValue, null));
		} else if (type == 4) {

			HandlerUtil.sendMessage(activity.handler, 20, type, type, new UserApi().setSecret(null, null, null, activity.pendingValue));
		}
	}

}
