/*
 * Click handler that only dismisses the activity's subDeptPopup, the popup
 * SelectEducationItemListener also closes after a pick.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

class CloseAreaDialogClickListener implements View.OnClickListener {

    final RecruitListActivity activity;

    CloseAreaDialogClickListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.subDeptPopup.dismiss();
    }

}
