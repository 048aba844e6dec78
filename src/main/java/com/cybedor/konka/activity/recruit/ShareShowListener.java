/*
 * Shows sharePopup centred in the window of the tapped title button; initData must have created
 * the popup first.
 */
package com.cybedor.konka.activity.recruit;

import android.view.Gravity;
import android.view.View;

class ShareShowListener implements View.OnClickListener {
	
	final ShareActivity activity;
	
	ShareShowListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sharePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
	}
}
