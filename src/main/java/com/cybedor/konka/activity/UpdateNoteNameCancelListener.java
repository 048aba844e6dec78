/*
 * Hides the soft keyboard attached to the name field's window and closes the screen without
 * saving.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class UpdateNoteNameCancelListener implements View.OnClickListener {
    final UpdateNoteNameActivity activity;

    UpdateNoteNameCancelListener(UpdateNoteNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.nameEdit.getWindowToken(), 0);
        this.activity.finish();
    }
}
