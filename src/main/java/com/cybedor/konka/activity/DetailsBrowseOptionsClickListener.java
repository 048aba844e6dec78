/*
 * Opens a list dialog built from R.array.chat_image_long_click. It passes itself to
 * DetailsBrowseOptionDialogListener, which reaches the activity through this listener's activity
 * field.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class DetailsBrowseOptionsClickListener implements View.OnClickListener {
	final DetailsBrowseActivity activity;

	DetailsBrowseOptionsClickListener(DetailsBrowseActivity detailsbrowseactivity) {
		activity = detailsbrowseactivity;
	}

	@Override
	public void onClick(View view) {
		String as[] = activity.getResources().getStringArray(R.array.chat_image_long_click);
		DialogHelper.showListDialog(activity, as, new DetailsBrowseOptionDialogListener(this));
	}
}
