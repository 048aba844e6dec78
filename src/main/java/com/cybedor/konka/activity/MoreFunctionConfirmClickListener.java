/*
 * Confirms the function picker: it calls setupStatusBar, reports RESULT_OK with no data to the
 * caller and closes the screen.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class MoreFunctionConfirmClickListener implements OnClickListener {
	
	final MoreFunctionActivity activity;
	
	MoreFunctionConfirmClickListener(MoreFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setupStatusBar();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
	
	

}
