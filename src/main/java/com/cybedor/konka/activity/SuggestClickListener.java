/*
 * Routes taps on the suggestion screen. One button opens a single-choice dialog of suggestion
 * types; the other submits when setupStatusBar returns true.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class SuggestClickListener implements View.OnClickListener {
    final SuggestActivity activity;

    SuggestClickListener(SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.suggest_button_submit:
                // The button's current label is passed as the value along with the type labels,
                // and the choice comes back through SuggestChoiceListener.
                DialogHelper.showSingleChoiceDialogByValue(this.activity, this.activity.submitButton.getText().toString(), this.activity.suggestTypes, new SuggestChoiceListener(this));
                return;
            case R.id.suggest_button_cancel:
                // When setupStatusBar returns false, nothing is submitted.
                if (this.activity.setupStatusBar()) {
                    this.activity.submitSuggest();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
