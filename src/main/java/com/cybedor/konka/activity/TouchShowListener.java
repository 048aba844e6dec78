/*
 * Shows the touch overlay and the title's right button when the view is touched, and returns false
 * so the view still receives the event.
 */
package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchShowListener implements View.OnTouchListener {

	final MyCollectActivity activity;
	
	TouchShowListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.touchView.setVisibility(View.VISIBLE);
		activity.titleView.setRightBtnVisibility(View.VISIBLE);
		return false;
	}

}
