/*
 * Opens a mail draft through AccountUtils with two empty strings and the staff member's email as
 * the only recipient.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.AccountUtils;

class StaffInfoMailListener implements View.OnClickListener {

	final StaffInfoActivity activity;

	StaffInfoMailListener(StaffInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AccountUtils.sendMail(activity, "", "", new String[] { activity.staff.getEmail() });
	}
}
