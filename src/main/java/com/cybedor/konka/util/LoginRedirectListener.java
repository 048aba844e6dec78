/*
 * Confirm listener for the login prompt: opens EverLoginActivity when the stored credentials hold
 * a non-empty account, and LoginActivity otherwise. Both get the same extras, and the dialog is
 * dismissed.
 */
package com.cybedor.konka.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cybedor.konka.activity.EverLoginActivity;
import com.cybedor.konka.activity.LoginActivity;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

final class LoginRedirectListener implements DialogClickListener{
	final boolean newTask;
	final Context context;
	final Bundle extras;

	LoginRedirectListener(boolean newTask, Context context, Bundle extras){
		this.newTask = newTask;
		this.context = context;
		this.extras = extras;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int confirmType, Object result) {
		// Reads the stored credentials at click time, so the choice reflects the account saved
		// when the user confirms.
		String uerName = UserSession.loadCredentials().getAccount();
		if(!TextUtils.isEmpty(uerName)){
			// newTask chooses, through IntentUtil, between starting the screen in a new task and
			// starting it in the current one.
			if (newTask) {
				IntentUtil.startActivityInNewTask(context, EverLoginActivity.class, extras);
			} else {
				IntentUtil.startActivityWithBundle(context, EverLoginActivity.class, extras);
			}
			dialog.dismiss();
		}else{
			if (newTask) {
				IntentUtil.startActivityInNewTask(context, LoginActivity.class, extras);
			} else {
				IntentUtil.startActivityWithBundle(context, LoginActivity.class, extras);
			}
			dialog.dismiss();
		}
	}
}
