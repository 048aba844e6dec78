package com.cybedor.konka.activity;

import android.widget.RadioGroup;

import com.cybedor.konka.R;

/**
 * Switches the main screen's fragment when a bottom tab is checked; the personal centre tab also
 * refreshes its notification counts.
 */
class MainTabListener implements RadioGroup.OnCheckedChangeListener {

	final MainActivity activity;

	MainTabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Tab indices 0 to 3 follow the order of the tab ids; an unknown id changes nothing.
		switch (checkedId) {
		case R.id.main_tab_home:
			activity.switchTab(0);
			break;
		case R.id.main_tab_web:
			activity.switchTab(1);
			break;
		case R.id.main_tab_app:
			activity.switchTab(2);
			break;
		case R.id.main_tab_user:
			activity.switchTab(3);
			// Called after the switch and on every check of the tab, so the counts reload each
			// time it is shown.
			activity.discoverFragment.loadUserData();
			break;
		default:
			break;
		}
	}
}
