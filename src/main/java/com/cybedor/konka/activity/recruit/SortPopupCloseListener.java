/*
 * Closes the sort popup when its background layout is tapped; RecruitTitleDismissListener then
 * resets the title arrow.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

class SortPopupCloseListener implements View.OnClickListener {

	final RecruitListActivity activity;

	SortPopupCloseListener(RecruitListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sortPopup.dismiss();
	}
}
