/*
 * Mirrors the online message-tip switch into the app config as "1" or "0", then broadcasts an
 * intent with the chat service's msgtip action.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.chat.AppConfigStore;

/**
 * 在线时消息提醒开关
 */
class PrivateSettingMsgTipClickListener implements OnClickListener {

	final PrivateSettingActivity activity;

	PrivateSettingMsgTipClickListener(final PrivateSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent sintent = new Intent();
		// Both branches send the same broadcast; only the stored value differs, and it is always
		// written before the broadcast goes out.
		if (activity.onlineCheck.isChecked()) {
			AppConfigStore.setAppConfig("1");
			sintent.setAction("com.cybedor.konka.service.ChatService.msgtip");
			activity.sendBroadcast(sintent);
		} else {
			AppConfigStore.setAppConfig("0");
			sintent.setAction("com.cybedor.konka.service.ChatService.msgtip");
			activity.sendBroadcast(sintent);

		}
	}

}
