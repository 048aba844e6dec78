/*
 * Opens a list dialog of the activity's resultOptions when the result selector is tapped. The
 * callback keeps this listener so it can reach the activity.
 */
package com.cybedor.konka.activity.apply;

import android.view.View;

import com.cybedor.konka.util.DialogHelper;

class ReasonPickerListener implements View.OnClickListener {

    final InterviewResultActivity activity;

    ReasonPickerListener(InterviewResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showListDialog(activity.context, activity.resultOptions,
                new ReasonPickerCallback(this));
    }
}
