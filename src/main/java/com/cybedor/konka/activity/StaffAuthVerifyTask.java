/*
 * Checks the entered name and phone with the server. On success the two inputs are locked, the
 * first and second sections appear and the action button switches to bind, which
 * StaffAuthButtonListener reads as its second step.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.api.EmployeeApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class StaffAuthVerifyTask extends ProgressTask {

	final StaffAuthActivity activity;
	final String name;
	final String phone;

	StaffAuthVerifyTask(StaffAuthActivity activity, Context context, String msg, boolean cancelable, String name,
			String phone) {
		super(context, msg, cancelable);
		this.activity = activity;
		this.name = name;
		this.phone = phone;
	}

	@Override
	public ResponseBean fetchResult() {
		return new EmployeeApi().validateEmployeeInfo(name, phone);
	}

	@Override
	public void onSuccess(ResponseBean result) {
		// Disabled so the checked values stay as they were sent.
		activity.numberInput.setEnabled(false);
		activity.nameInput.setEnabled(false);
		activity.sectionOne.setVisibility(View.VISIBLE);
		activity.sectionTwo.setVisibility(View.VISIBLE);
		activity.actionButton.setText(activity.getString(R.string.bind));
	}

	@Override
	public void onFailure(ResponseBean bean) {
		// The inputs stay editable on failure, so the user can retry.
		ToastUtil.show(activity, bean.getInfo());
	}
}
