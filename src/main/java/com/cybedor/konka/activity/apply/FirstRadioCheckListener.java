/*
 * Keeps firstRadio and secondRadio mutually exclusive from firstRadio's side: checking it unchecks
 * secondRadio, and unchecking it checks secondRadio.
 */
package com.cybedor.konka.activity.apply;

import android.widget.CompoundButton;

class FirstRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RefusedInterviewActivity activity;

    FirstRadioCheckListener(RefusedInterviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The paired listener fires back, but setChecked with an unchanged state sends no
        // callback, so the exchange stops after one round.
        activity.secondRadio.setChecked(!isChecked);
    }
}
