/*
 * Reacts only when the search text becomes empty or whitespace; other edits leave the results
 * untouched.
 */
package com.cybedor.konka.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Clearing the search box takes the last search results off the screen.
 */
class SearchTextWatcher implements TextWatcher {

	final MyQuestionActivity activity;

	SearchTextWatcher(MyQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming makes a box holding only spaces count as cleared.
		if (TextUtils.isEmpty(s.toString().trim())) {
			activity.emptyView.setVisibility(View.GONE);
			activity.articles.clear();
			// The adapter must be told after the list is cleared, so that the emptied list is
			// redrawn.
			activity.articleAdapter.notifyDataSetChanged();
		}
	}
}
