/*
 * Click handler for the rock settings screen. button_clear opens RockManActivity, and any other
 * view id does nothing. The settings screen is not finished here.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class RockSettingButtonListener implements View.OnClickListener {
	
	final RockSettingActivity activity;
	
	RockSettingButtonListener(RockSettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_clear:
			IntentUtil.startActivity(activity,
					RockManActivity.class);
			break;

		default:
			break;
		}
	}

}
