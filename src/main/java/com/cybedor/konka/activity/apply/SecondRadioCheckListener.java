/*
 * Mirrors FirstRadioCheckListener from secondRadio's side: any change sets firstRadio to the
 * opposite state.
 */
package com.cybedor.konka.activity.apply;

import android.widget.CompoundButton;

class SecondRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RefusedInterviewActivity activity;

    SecondRadioCheckListener(RefusedInterviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked with an unchanged state produces no callback, so the pair settles after one
        // exchange.
        activity.firstRadio.setChecked(!isChecked);
    }
}
