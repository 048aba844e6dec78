/*
 * Mirrors the notify switch into the activity's checkbox and notifyEnabled before asking the
 * activity to push the setting; SettingHandler later reads notifyEnabled when saving it.
 */
package com.cybedor.konka.activity;

import android.widget.CompoundButton;

class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final SettingActivity activity;

	SettingCheckedListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.notifyCheckBox.setChecked(isChecked);
		activity.notifyEnabled = isChecked;
		activity.updateNotifySetting(isChecked);
	}
}
