/*
 * Drives the letter overlay of the department picker's index bar: onFailure shows the letter and
 * scrolls to its first department, onSuccess hides the overlay.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.interf.OnResultListener;

class SelectDepartmentIndexListener implements OnResultListener {

	final SelectDeparmentActivity activity;

	SelectDepartmentIndexListener(SelectDeparmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.letterOverlay.setVisibility(View.GONE);
	}

	@Override
	public void onFailure(String letter) {
		activity.letterOverlay.setVisibility(View.VISIBLE);
		activity.letterOverlay.setText(letter);
		// Looked up in the adapter's indexByName; a letter with no entry only shows the overlay.
		if (activity.adapter.indexByName.containsKey(letter)) {
			activity.listView.setSelection(activity.adapter.indexByName.get(letter));
		}
	}
}
