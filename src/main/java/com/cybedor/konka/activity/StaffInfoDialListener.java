/*
 * Dials the staff member's desk number, doing nothing when it is empty.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.util.AccountUtils;

class StaffInfoDialListener implements View.OnClickListener {

	final StaffInfoActivity activity;

	StaffInfoDialListener(StaffInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(activity.staff.getTel())) {
			return;
		}

		// More than two dash-separated parts drops the last one: "010-5555-12" dials "010-5555",
		// while "010-5555" is dialed as is.
		if (activity.staff.getTel().split("-").length > 2) {
			AccountUtils.call(activity, activity.staff.getTel().substring(0, activity.staff.getTel().lastIndexOf("-")));
		} else {
			AccountUtils.call(activity, activity.staff.getTel());
		}
	}
}
