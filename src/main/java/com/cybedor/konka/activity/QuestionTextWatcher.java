/*
 * Rewrites the count label from the whole text after every change; the before and during callbacks
 * do nothing.
 */
package com.cybedor.konka.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.cybedor.konka.R;

/**
 * Keeps the character count under the question text up to date.
 */
class QuestionTextWatcher implements TextWatcher {

	final AddQuestionActivity activity;

	QuestionTextWatcher(AddQuestionActivity activity) {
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
		// The format string receives the current length; for example, 25 characters typed fills in
		// 25.
		activity.countText.setText(String.format(
				activity.getString(R.string.contents_can_still_enter_words),
				Integer.valueOf(s.length())));
	}
}
