/*
 * Click handler for the filter popup's container that only hides the popup, leaving filter, page
 * and list untouched.
 */
package com.cybedor.konka.activity.train;

import android.view.View;

class DismissFilterListener implements View.OnClickListener {

    final TrainListActivity activity;

    DismissFilterListener(TrainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.filterPopup.dismiss();
    }

}
