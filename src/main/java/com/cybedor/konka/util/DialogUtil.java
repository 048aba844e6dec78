package com.cybedor.konka.util;

import android.content.Context;
import android.content.DialogInterface;

import com.cybedor.konka.task.LoadingDialog;

/**
 * 进度对话框: shows the shared loading dialog, optionally while a task runs on its own thread. A
 * CancellableTask is cancelled when the dialog goes away.
 */
public class DialogUtil {

	public static void showProgress(Context context, String message) {
		LoadingDialog.show(context, message, true);
	}

	public static void showProgress(Context context, String message, final Runnable task) {
		LoadingDialog.show(context, message, true);
		// Only a CancellableTask gets the dismiss hook; any other task keeps running after the
		// dialog closes.
		if (task instanceof CancellableTask) {
			LoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					((CancellableTask) task).cancel();
				}
			});
		}
		// The task runs off the UI thread, so it must post back to change views.
		new Thread(task).start();
	}

	public static void dismissProgress() {
		LoadingDialog.dismiss();
	}
}
