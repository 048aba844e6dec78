/*
 * Puts the chosen suggestion type's label on the submit button, which SubmitSuggestTask later
 * reads to pick the type code.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class SuggestChoiceListener implements DialogClickListener {
    final SuggestClickListener clickListener;

    SuggestChoiceListener(SuggestClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(ConfirmDialog confirmDialog, int which, Object data) {
        // Any index other than 0 selects the second type, so suggestTypes needs at least two
        // entries.
        if (which == 0) {
            this.clickListener.activity.submitButton.setText(this.clickListener.activity.suggestTypes[0]);
        } else {
            this.clickListener.activity.submitButton.setText(this.clickListener.activity.suggestTypes[1]);
        }
        confirmDialog.dismiss();
    }
}
