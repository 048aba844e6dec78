package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.interf.OnResultListener;

/**
 * Handles the side letter index: shows the selected letter and jumps to its section.
 */
class KonkaHotLineIndexListener implements OnResultListener {
    final KonkaHotLineActivity activity;
    KonkaHotLineIndexListener(KonkaHotLineActivity a) {
        activity = a;
    }

	@Override
	public void onIndexCleared() {
		activity.emptyTextView.setVisibility(View.GONE);
	}

	@Override
	public void onIndexSelected(String result) {
		activity.emptyTextView.setVisibility(View.VISIBLE);
		activity.emptyTextView.setText(result);
		// A letter with no section only shows the overlay and does not scroll.
		if (activity.adapter.getSectionIndex().containsKey(result)) {
			activity.listView.setSelection(activity.adapter.getSectionIndex().get(result));
		}
	}
}
