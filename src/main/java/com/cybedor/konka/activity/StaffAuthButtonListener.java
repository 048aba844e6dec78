/*
 * Runs the staff verification form as a three-step flow chosen by the action button's current
 * text: check the entered number and name, bind once a department is picked, or restart the screen
 * when done. StaffAuthVerifyTask changes the button text from the first step to bind.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

class StaffAuthButtonListener implements View.OnClickListener {

	final StaffAuthActivity activity;

	StaffAuthButtonListener(StaffAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 1.验证输入内容
		if (activity.getString(R.string.submit_apply).equals(activity.actionButton.getText())) {
			if (activity.validateInput()) {
				activity.requestAuth(activity.number, activity.staffName);
			}
		}

		// 2.绑定
		else if (activity.getString(R.string.bind).equals(activity.actionButton.getText())) {
			// Empty text on submitButton is reported as no department chosen.
			if (!TextUtils.isEmpty(activity.submitButton.getText())) {
				activity.submitAuth();
			} else {
				ToastUtil.show(activity, activity.getString(R.string.no_department));
			}
		}

		// 3.成功
		else if (activity.getString(R.string.finish).equals(activity.actionButton.getText())) {
			Bundle extras = new Bundle();
			// Finishing relaunches this screen with state "0".
			extras.putString(activity.getString(R.string.extra_state), "0");
			IntentUtil.startActivityWithBundle(activity.context, StaffAuthActivity.class, extras);
		}
	}
}
