package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;

/**
 * Reloads the followed accounts' menus first. The local menu lookup runs only after it succeeds. A
 * failure is silently dropped.
 */
class MoreActivityLoadTask extends RequestTask {
	
	final MoreActivity activity;
	final String url;
	
	MoreActivityLoadTask(MoreActivity activity, Context context, String msg, boolean canCancel, String url) {
		super(context, msg, canCancel);
		this.activity = activity;
		this.url = url;
	}

	@Override
	public ResponseBean fetchResult() {
		return new PublicAccountApi().loadMenu();
	}

	@Override
	public void onSuccess(ResponseBean response) {
		activity.uploadSort(url);
	}

	@Override
	public void onFailure(ResponseBean response) {
		
	}

}
