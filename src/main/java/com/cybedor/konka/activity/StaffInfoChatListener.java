/*
 * Opens a chat with the shown staff member. It replaces the global TApplication.chatManager with a
 * fresh chat target built from the staff record, saves those settings and launches ChatActivity
 * marked as started from the top.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ChatObjectInfoBean;
import com.cybedor.konka.chat.UserSettingsStore;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class StaffInfoChatListener implements View.OnClickListener {

	final StaffInfoActivity activity;

	StaffInfoChatListener(StaffInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TApplication.chatManager = new ChatObjectInfoBean();
		// The chat id is the user number at the chat server's domain, as the service addresses it.
		TApplication.chatManager.setChatObjectId(activity.staff.getUserNo() + "@im.chatserver.example");
		// Note and nick both take the nickname, while the username takes the account.
		TApplication.chatManager.setChatObjectNote(activity.staff.getNickName());
		TApplication.chatManager.setChatObjectNick(activity.staff.getNickName());
		TApplication.chatManager.setChatObjectUsername(activity.staff.getAccount());
		TApplication.chatManager.setChatObjectDixunNumber(activity.staff.getUserNo());
		// Chat type and extra one are fixed at "1" for every chat opened here.
		TApplication.chatManager.setChatType("1");
		TApplication.chatManager.setPortrait(activity.staff.getPortrait());
		TApplication.chatManager.setExtraOne("1");
		UserSettingsStore.saveUserSettings(TApplication.chatManager);

		Bundle extras = new Bundle();
		extras.putBoolean(activity.getString(R.string.extra_from_top), true);
		IntentUtil.startActivityWithBundle(activity, ChatActivity.class, extras);
	}
}
