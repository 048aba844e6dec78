/*
 * Cancel listener for the update dialog: dismisses it, then opens MainActivity when the update is
 * forced. Otherwise it clears TApplication.userProfile and sets TApplication.syncing.
 */
package com.cybedor.konka.util;

import android.content.Context;
import android.content.Intent;

import com.cybedor.konka.activity.MainActivity;
import com.cybedor.konka.bean.AppUpdateBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

final class UpdateCancelListener implements DialogClickListener {
	final AppUpdateBean updateInfo;
	final Context context;
	UpdateCancelListener(AppUpdateBean updateInfo, Context context){
		this.updateInfo = updateInfo;
		this.context = context;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int confirmType, Object result) {
		dialog.dismiss();

		// Only the exact string "1" counts as forced, the same test that showUpdateDialog and
		// UpdateConfirmListener use.
		if (updateInfo.getIsSure().equals("1")) {//强制下载更新
			Intent intent = new Intent();
			intent.setClass(context, MainActivity.class);
			context.startActivity(intent);
		}else{
			TApplication.userProfile = null;
			TApplication.syncing = true;
		}
	}
}
