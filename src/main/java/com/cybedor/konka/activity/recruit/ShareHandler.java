/*
 * Turns messages from ShareWebViewClient into screen changes: what 0 opens ApplicantApplyActivity
 * and what 1 opens RecommendActivity. Each gets the shared job, stored in a fresh Bundle under the
 * intent_data key; other values are ignored.
 */
package com.cybedor.konka.activity.recruit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class ShareHandler extends Handler {
	
	final ShareActivity activity;
	
	ShareHandler(ShareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = new Bundle();
		switch (msg.what) {
		case 0: // 申请
			bundle.putSerializable(activity.context.getString(R.string.intent_data), activity.job);
			IntentUtil.startActivityWithBundle(activity.context, ApplicantApplyActivity.class, bundle);
			break;
		case 1: // 推荐
			bundle.putSerializable(activity.context.getString(R.string.intent_data), activity.job);
			IntentUtil.startActivityWithBundle(activity.context, RecommendActivity.class, bundle);
			break;
		default:
			break;
		}
	}

}
