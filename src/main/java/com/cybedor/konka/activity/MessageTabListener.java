/*
 * Maps checked tab ids to the activity's tab indices; an unknown id does nothing.
 */
package com.cybedor.konka.activity;

import android.widget.RadioGroup;

import com.cybedor.konka.R;

/**
 * Switches the message screen's fragment when one of its four tabs is checked.
 */
class MessageTabListener implements RadioGroup.OnCheckedChangeListener {

	final MessageActivity activity;

	MessageTabListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The order is recent 0, contacts 1, discover 2 and groups 3; for example, checking the
		// groups tab shows index 3.
		switch (checkedId) {
		case R.id.recentTab1:
			activity.showTab(0);
			break;
		case R.id.contactsTab1:
			activity.showTab(1);
			break;
		case R.id.discoverTab1:
			activity.showTab(2);
			break;
		case R.id.groupsTab1:
			activity.showTab(3);
			break;
		default:
			break;
		}
	}
}
