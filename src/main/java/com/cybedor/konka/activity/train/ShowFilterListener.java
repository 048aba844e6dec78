/*
 * Title-button handler that opens or closes the filter drop-down, passing the title bar's line
 * view to the popup's toggle.
 */
package com.cybedor.konka.activity.train;

import android.view.View;

class ShowFilterListener implements View.OnClickListener {

    final TrainListActivity activity;

    ShowFilterListener(TrainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.filterPopup.toggle(this.activity.titleView.getTitleLine());
    }

}
