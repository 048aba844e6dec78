/*
 * Calls the activity's setupStatusBar on click only when validateInput returns true, so invalid
 * input changes nothing here.
 */
package com.cybedor.konka.activity;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
	
	final RegisterActivity activity;
	
	RegisterClickListener(RegisterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.setupStatusBar();
		}
	}

}
