/*
 * On confirm, hands the chosen function to the download service and closes the dialog. The
 * FunctionBean travels as an extra under the bundle_object key.
 */
package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DownloadConfirmListener implements DialogClickListener {
	
	final MoreActivity activity;
	final FunctionBean item;
	
	DownloadConfirmListener(MoreActivity activity, FunctionBean item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int which, Object tag) {
		Intent intent = new Intent();
		intent.putExtra(activity.context.getString(R.string.bundle_object), item);
		intent.setAction("com.cybedor.konka.service.DownLoadService");
		// Naming the package makes the action-based intent explicit, which startService needs on
		// current Android, where implicit service intents are rejected.
		intent.setPackage(activity.context.getPackageName());
		activity.context.startService(intent);
		dialog.dismiss();
		
	}

}
