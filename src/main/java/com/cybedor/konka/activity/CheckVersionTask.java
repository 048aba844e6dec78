/*
 * Runs a version check through VersionChecker inside a progress task, then either offers the
 * update dialog or reports that the app is current; failures show the server's message.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.api.VersionChecker;
import com.cybedor.konka.bean.AppUpdateBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.AccountUtils;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.ToastUtil;

class CheckVersionTask extends ProgressTask {

	final SettingActivity activity;

	CheckVersionTask(SettingActivity activity, Context context, String msg, boolean cancelable) {
		super(context, msg, cancelable);
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		return new VersionChecker().checkVersion();
	}

	@Override
	public void onSuccess(ResponseBean bean) {
		// The response object is expected to be an AppUpdateBean.
		AppUpdateBean update = (AppUpdateBean) bean.getObject();
		// An update dialog shows whenever the installed version differs from the server's.
		if (!AccountUtils.getVersionName().equals(update.getVersion())) {
			DialogHelper.showUpdateDialog(activity, update);
		} else {
			ToastUtil.show(activity, activity.getString(R.string.newest));
		}
		// Set after either branch, so every successful check marks the application as syncing; a
		// failed check leaves the flag untouched.
		TApplication.syncing = true;
	}

	@Override
	public void onFailure(ResponseBean bean) {
		ToastUtil.show(activity, bean.getInfo());
	}
}
