/*
 * Click handler that dismisses the activity's cityPopup without changing any filter or reloading
 * the job list.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

class CloseFilterClickListener implements View.OnClickListener {
    final RecruitListActivity activity;

    CloseFilterClickListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.cityPopup.dismiss();
    }
}
