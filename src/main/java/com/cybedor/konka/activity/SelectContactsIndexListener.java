/*
 * Drives the letter overlay of the contact picker's index bar: onFailure shows the letter and
 * jumps the list to its first row, onSuccess hides the overlay.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.interf.OnResultListener;

class SelectContactsIndexListener implements OnResultListener {

	final SelectContactsActivity activity;

	SelectContactsIndexListener(SelectContactsActivity activity) {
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
		// Letters with no entry in indexByKey show the overlay but leave the list where it is.
		if (activity.adapter.indexByKey.containsKey(letter)) {
			activity.listView.setSelection(activity.adapter.indexByKey.get(letter));
		}
	}
}
