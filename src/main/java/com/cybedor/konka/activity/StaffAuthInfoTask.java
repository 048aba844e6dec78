/*
 * Fetches the current employee's record, stores it on the activity and signals StaffAuthHandler
 * with message 0 to render it; a failure shows the server's message.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.EmployeeApi;
import com.cybedor.konka.bean.EmployeeBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class StaffAuthInfoTask extends ProgressTask {

	final StaffAuthActivity activity;

	StaffAuthInfoTask(StaffAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		return new EmployeeApi().findEmployeeOne();
	}

	@Override
	public void onSuccess(ResponseBean bean) {
		activity.staffInfo = (EmployeeBean) bean.getObject();
		// The handler ignores the message code, so 0 only triggers the render.
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public void onFailure(ResponseBean bean) {
		ToastUtil.show(activity.context, bean.getInfo());
	}
}
