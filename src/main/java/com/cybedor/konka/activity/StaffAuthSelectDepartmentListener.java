/*
 * Opens the department picker for a result under request code 34, the code the picker also uses
 * for its deeper levels.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

class StaffAuthSelectDepartmentListener implements View.OnClickListener {

	final StaffAuthActivity activity;

	StaffAuthSelectDepartmentListener(StaffAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivityForResult(activity, SelectDeparmentActivity.class, 34);
	}
}
