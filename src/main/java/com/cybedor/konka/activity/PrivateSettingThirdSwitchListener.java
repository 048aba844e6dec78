/*
 * Asks the activity to confirm saving the friend switch, sending its current checked state with
 * setting type 4.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 隐私设置开关点击
 */
class PrivateSettingThirdSwitchListener implements OnClickListener {

	final PrivateSettingActivity activity;

	PrivateSettingThirdSwitchListener(final PrivateSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmSave(activity.friendCheck.isChecked(), 4);
	}

}
