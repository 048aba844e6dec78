/*
 * Recounts the signature's remaining characters after each edit; the two other watcher callbacks
 * do nothing.
 */
package com.cybedor.konka.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters of the signature are still left.
 */
class EditSignatureTextWatcher implements TextWatcher {

    final EditSignatureActivity activity;

    EditSignatureTextWatcher(EditSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The count is maxLength minus the length of the whole current text, worked out afresh
        // each time; for example, a limit of 30 with 12 typed shows 18.
        activity.countView.setText(String.valueOf(activity.maxLength - s.length()));
    }
}
