/*
 * Takes the list dialog's choice, copies its text into the activity's resultText and closes the
 * dialog.
 */
package com.cybedor.konka.activity.apply;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ReasonPickerCallback implements DialogClickListener {

    final ReasonPickerListener owner;

    ReasonPickerCallback(ReasonPickerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int position, Object object) {
        // The position is ignored; the result is known only by its text, which
        // InterviewSubmitListener later maps to a code.
        owner.activity.resultText.setText(object.toString());
        dialog.dismiss();
    }
}
