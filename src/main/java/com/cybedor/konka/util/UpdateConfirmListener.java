/*
 * Confirm listener for the update dialog: starts the update service with the package size and
 * download URL, then dismisses the dialog. It finishes the Activity for a forced update and resets
 * TApplication state otherwise.
 */
package com.cybedor.konka.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.AppUpdateBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

final class UpdateConfirmListener implements DialogClickListener{
	final Context context;
	final AppUpdateBean updateInfo;

	UpdateConfirmListener(Context context, AppUpdateBean updateInfo){
		this.context = context;
		this.updateInfo = updateInfo;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int confirmType, Object result) {
		Intent i = new Intent();
		i.putExtra(context.getString(R.string.intent_key_apksize), updateInfo.getBytesize());
		// The download URL is the server base joined directly to the relative path, with no
		// separator added.
		i.putExtra(context.getString(R.string.intent_key_url), updateInfo.getServerUrl() + updateInfo.getUrl());
		i.setAction("com.cybedor.konka.service.UpdateService");
		// Limits the action to this app's own service, which makes the intent explicit enough for
		// startService.
		i.setPackage(context.getPackageName());
		context.startService(i);
		dialog.dismiss();
		if (updateInfo.getIsSure().equals("1")) {//强制下载更新
			((Activity)context).finish();
		}else {
			TApplication.userProfile = null;
			TApplication.syncing = true;
		}
	}
}
