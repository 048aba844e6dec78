/*
 * Handles the notify-setting sync result. Message 20 carries the server response from
 * SettingPushThread; it closes the progress dialog and, on status "10000", applies notifyEnabled
 * globally and stores it for the user.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;

class SettingHandler extends Handler {

	final SettingActivity activity;

	SettingHandler(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			DialogUtil.dismissProgress();
			ResponseBean result = (ResponseBean) msg.obj;
			if ("10000".equals(result.getStatus())) {
				TApplication.notificationsEnabled = activity.notifyEnabled;
				// Saved under the current user's id and the sync-setting key, so each account
				// keeps its own choice.
				CacheManager.saveValue(activity, TApplication.currentUser.getUserId(), 0,
						activity.getString(R.string.cache_sync_setting), activity.notifyEnabled);
				ToastUtil.show(activity, activity.getString(R.string.sync_success));
			} else {
				ToastUtil.show(activity, activity.getString(R.string.sync_failure));
			}
			break;
		}
	}
}
