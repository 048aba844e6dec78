/*
 * Asks the activity to confirm saving the show-phone switch, sending its current checked state
 * with setting type 3.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 隐私设置开关点击
 */
class PrivateSettingFirstSwitchListener implements OnClickListener {

	final PrivateSettingActivity activity;

	PrivateSettingFirstSwitchListener(final PrivateSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmSave(activity.showPhoneCheck.isChecked(), 3);
	}

}
