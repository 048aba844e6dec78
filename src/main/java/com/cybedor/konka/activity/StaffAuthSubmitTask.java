/*
 * Submits the staff binding for the current user and, on success, copies the entered name, number
 * and department onto the cached user, saves it through UserSession and closes the screen; a
 * failure shows the server's message.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.api.EmployeeApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

class StaffAuthSubmitTask extends ProgressTask {

	final StaffAuthActivity activity;

	StaffAuthSubmitTask(StaffAuthActivity activity, Context context, String msg, boolean cancelable) {
		super(context, msg, cancelable);
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		// The request uses the fields the activity collected during the earlier steps, together
		// with the signed-in user's id.
		return new EmployeeApi().authEmployee(TApplication.getCurrentUser().getUserId(), activity.staffName, activity.number,
				activity.departmentId);
	}

	@Override
	public void onSuccess(ResponseBean bean) {
		// Only status "0" or "3" moves to "2" (under review); other statuses are kept.
		if ("0".equals(TApplication.getCurrentUser().getEmployeeFlag()) || "3".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
			TApplication.getCurrentUser().setEmployeeFlag("2");
		}

		// The entered name becomes both real name and nickname.
		TApplication.getCurrentUser().setRealName(activity.staffName);
		TApplication.getCurrentUser().setNickName(activity.staffName);
		TApplication.getCurrentUser().setDepartments(activity.departmentName);
		TApplication.getCurrentUser().setDepartmentsId(activity.departmentId);
		TApplication.getCurrentUser().setJobNumber(activity.number);

		// Saved after all setters, so the stored user holds the new employee flag and department
		// together.
		UserSession.saveUser(TApplication.currentUser);

		ToastUtil.show(activity, activity.getString(R.string.staff_auth_success));

		activity.finish();
	}

	@Override
	public void onFailure(ResponseBean bean) {
		ToastUtil.show(activity, bean.getInfo());
	}
}
