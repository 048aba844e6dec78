/*
 * Back button for the news web view: it steps back through the page history while there is any,
 * and closes the screen only when no earlier page remains.
 */
package com.cybedor.konka.activity;

import android.view.View;

class RobotNewsBackClickListener implements View.OnClickListener {
	
	final RobotNewsActivity activity;
	
	RobotNewsBackClickListener(RobotNewsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}

}
