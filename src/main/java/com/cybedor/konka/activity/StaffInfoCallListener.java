/*
 * Starts a call to the shown staff member's phone through AccountUtils.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.AccountUtils;

class StaffInfoCallListener implements View.OnClickListener {

	final StaffInfoActivity activity;

	StaffInfoCallListener(StaffInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AccountUtils.call(activity, activity.staff.getPhone());
	}
}
