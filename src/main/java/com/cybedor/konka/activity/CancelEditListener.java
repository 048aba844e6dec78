package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Title bar button that leaves the function editing screen without saving the new order.
 */
class CancelEditListener implements OnClickListener {

	final MoreActivity activity;

	CancelEditListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
