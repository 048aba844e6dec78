/*
 * Click handler that only dismisses the activity's deptPopup, the popup SelectAreaItemListener
 * also closes after a pick.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

class CloseSalaryDialogClickListener implements View.OnClickListener {

    final RecruitListActivity activity;

    CloseSalaryDialogClickListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.deptPopup.dismiss();
    }

}
