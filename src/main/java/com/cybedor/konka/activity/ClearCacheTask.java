/*
 * Deletes the app cache directory and the cache held by DirectoryUtils, then tells the user and
 * refreshes the cache size the settings screen shows.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import java.io.File;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.util.ToastUtil;

class ClearCacheTask extends ProgressTask {

	final ClearCacheDialogListener owner;

	ClearCacheTask(ClearCacheDialogListener owner, Context context, String msg, boolean cancelable) {
		super(context, msg, cancelable);
		this.owner = owner;
	}

	@Override
	public ResponseBean fetchResult() {
		DirectoryUtils.delete(new File(AppPaths.cacheDir));
		DirectoryUtils.clearCache();
		// Returns a fixed response with status "10000" and empty fields, the same status
		// SettingHandler reads as success.
		return new ResponseBean("10000", "", "");
	}

	@Override
	public void onSuccess(ResponseBean bean) {
		ToastUtil.show(owner.activity, owner.activity.getString(R.string.clear_finish));
		// Called after the delete, so the size shown reflects the emptied cache.
		owner.activity.showCacheSize();
	}

	@Override
	public void onFailure(ResponseBean bean) {
	}
}
