/*
 * Any tap on the attached view makes the push message font screen run its setupStatusBar step
 * again.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

class PushMessageFontClickListener implements OnClickListener {

	final PushMessageFontActivity activity;

	PushMessageFontClickListener(final PushMessageFontActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setupStatusBar();
	}
}
