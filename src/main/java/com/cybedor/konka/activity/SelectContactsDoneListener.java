/*
 * Handles the title button by toggling select-all on the contact picker and refreshing the button
 * label with the selected count.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;

class SelectContactsDoneListener implements View.OnClickListener {

	final SelectContactsActivity activity;

	SelectContactsDoneListener(SelectContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleSelectAll();
		// 更新标题
		activity.titleView.setRightBtnText(activity.getString(R.string.done) + "(" + activity.adapter.selected.size() + ")");
	}
}
