/*
 * Exit confirm listener: finishes the context, which must be an Activity or the cast throws. It
 * then clears TApplication.chatManager, sets TApplication.loggedIn to true and dismisses the
 * dialog.
 */
package com.cybedor.konka.util;

import android.app.Activity;
import android.content.Context;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

final class ExitAppListener implements DialogClickListener{
	final Context context;

	ExitAppListener(Context context){
		this.context = context;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int confirmType, Object result) {
		((Activity)context).finish();
		TApplication.chatManager = null;
		TApplication.loggedIn = true;
		dialog.dismiss();
	}
}
