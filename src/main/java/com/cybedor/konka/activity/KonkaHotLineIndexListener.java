/*
 * Drives the hotline list's overlay text. onSuccess hides it. onFailure shows the given string,
 * and if the adapter's index map has that string as a key, scrolls the list to the mapped
 * position.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.interf.OnResultListener;

class KonkaHotLineIndexListener implements OnResultListener {
    final KonkaHotLineActivity activity;
    KonkaHotLineIndexListener(KonkaHotLineActivity a) {
        activity = a;
    }

	@Override
	public void onSuccess() {
		activity.emptyTextView.setVisibility(View.GONE);
	}

	@Override
	public void onFailure(String result) {
		activity.emptyTextView.setVisibility(View.VISIBLE);
		activity.emptyTextView.setText(result);
		if (activity.adapter.getIndexMap().containsKey(result)) {
			activity.listView.setSelection(activity.adapter.getIndexMap().get(result));
		}
	}
}
