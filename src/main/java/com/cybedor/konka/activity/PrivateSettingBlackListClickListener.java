/*
 * Opens BlackManageActivity from the private settings screen on any tap of the attached view,
 * passing no extras.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.util.IntentUtil;

/**
 * 黑名单
 */
class PrivateSettingBlackListClickListener implements OnClickListener {

	final PrivateSettingActivity activity;

	PrivateSettingBlackListClickListener(final PrivateSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(activity, BlackManageActivity.class);
	}

}
