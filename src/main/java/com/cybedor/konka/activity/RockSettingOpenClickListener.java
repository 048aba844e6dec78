/*
 * Opens the rock settings screen on any click, without checking which view was tapped and without
 * finishing the current screen.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

/**
 * 甩一甩，打开设置界面
 */
class RockSettingOpenClickListener implements View.OnClickListener {
	
	final RockActivity activity;
	
	RockSettingOpenClickListener(RockActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(activity, RockSettingActivity.class);

	}

}
