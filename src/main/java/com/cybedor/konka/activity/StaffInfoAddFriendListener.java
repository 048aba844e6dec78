/*
 * Asks the chat service for a friend request by broadcast, shows a progress dialog and schedules
 * the activity's refresh runnable.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogUtil;

class StaffInfoAddFriendListener implements View.OnClickListener {

	final StaffInfoActivity activity;

	StaffInfoAddFriendListener(StaffInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.cybedor.konka.service.ChatService.addfriend");
		// The extra carries the staff member's user number.
		intent.putExtra(TApplication.appContext.getString(R.string.activity_addfriend_name), activity.staff.getUserNo());
		TApplication.appContext.sendBroadcast(intent);
		DialogUtil.showProgress(activity, activity.getString(R.string.info_hint));
		// 10 * 1000 ms, so the refresh runs ten seconds after the broadcast.
		activity.handler.postDelayed(activity.refreshRunnable, 10 * 1000);
	}
}
