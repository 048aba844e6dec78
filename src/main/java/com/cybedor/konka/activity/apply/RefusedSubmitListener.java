/*
 * Submits the refusal only after setupStatusBar confirms that a reason was typed.
 */
package com.cybedor.konka.activity.apply;

import android.view.View;

class RefusedSubmitListener implements View.OnClickListener {
    final RefusedInterviewActivity activity;

    RefusedSubmitListener(RefusedInterviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //提交
        if (activity.setupStatusBar()) {
            // The status is 2 when secondRadio is checked and 0 otherwise, which includes the case
            // where neither radio is checked.
            String result = "0";
            if (activity.secondRadio.isChecked()) {
                result = "2";
            } else {
                result = "0";
            }
            // interview is read without a null check, so this screen has to receive it in its
            // extras.
            activity.submitRefusal(result, activity.reasonEdit.getText().toString(), activity.interview.getJobAppId(), activity.interview.getInterviewId());
        }
    }
}
