package com.cybedor.konka.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the question text scroll inside the page: while the finger is on a text that can scroll,
 * the parents may not take the touch.
 */
class EditTouchListener implements View.OnTouchListener {

	final AddQuestionActivity activity;

	EditTouchListener(AddQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only text that can scroll in at least one direction claims the touch; short text leaves
		// the page scrolling normally.
		if (activity.contentEdit.canScrollVertically(1) || activity.contentEdit.canScrollVertically(-1)) {
			// Every action but ACTION_UP keeps the parents out; ACTION_UP hands interception back
			// to them.
			v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
		}
		// The touch is not consumed, so the edit box still scrolls and places its cursor itself.
		return false;
	}
}
