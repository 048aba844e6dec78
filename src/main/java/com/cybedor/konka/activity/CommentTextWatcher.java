package com.cybedor.konka.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Turns the send button of the comment screen on while there is text to send, off otherwise.
 */
class CommentTextWatcher implements TextWatcher {

	final CommentActivity activity;

	CommentTextWatcher(CommentActivity activity) {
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
		// Text is trimmed first, so input of only spaces or line breaks keeps the send button
		// disabled.
		activity.titleView.setRightButtonEnabled(!TextUtils.isEmpty(s.toString().trim()));
	}
}
