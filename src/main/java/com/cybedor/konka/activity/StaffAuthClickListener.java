/*
 * Two-phase title button: the first click unlocks editing by relabeling it done and making
 * submitButton clickable, and later clicks validate the form and submit.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;

class StaffAuthClickListener implements View.OnClickListener {

	final StaffAuthActivity activity;

	StaffAuthClickListener(StaffAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.canEdit) {
			activity.titleView.setRightBtnText(activity.getString(R.string.done));
			activity.submitButton.setClickable(true);
			// Cleared here so the next click submits.
			activity.canEdit = false;
		} else {
			// 提交
			if (!activity.validateInput()) {
				return;
			}
			activity.submitAuth();
		}
	}
}
