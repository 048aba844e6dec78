/*
 * Toggles the clear button of a DeletEditText after each edit, according to whether the edited
 * text is empty.
 */
package com.cybedor.konka.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of a DeletEditText only while its input holds text.
 */
class ClearTextWatcher implements TextWatcher {

	final DeletEditText deletEditText;

	ClearTextWatcher(DeletEditText deletEditText) {
		this.deletEditText = deletEditText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every change, including a change made by code, so clearing the text by any
		// means hides the button.
		deletEditText.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
