/*
 * Collapses the collect screen's search UI on any touch by closing the title and hiding the soft
 * keyboard, the touch overlay and the right button.
 */
package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {

	final MyCollectActivity activity;
	
	TouchHideListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.titleView.setExpanded(false);
		activity.searchEditText.hideSoftInput();
		activity.touchView.setVisibility(View.GONE);
		activity.titleView.setRightBtnVisibility(View.GONE);
		// Returning false lets the touched view still handle the event.
		return false;
	}

}
