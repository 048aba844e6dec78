/*
 * Asks the activity to confirm saving the notify switch, sending its current checked state with
 * setting type 2.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 隐私设置开关点击
 */
class PrivateSettingSecondSwitchListener implements OnClickListener {
	final PrivateSettingActivity activity;

	PrivateSettingSecondSwitchListener(final PrivateSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmSave(activity.notifyCheck.isChecked(), 2);
	}

}
