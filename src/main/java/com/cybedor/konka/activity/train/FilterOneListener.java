/*
 * Click handler for the popup's "1" option. It sets the filter string to "1", reloads the list
 * from the start, relabels the title button, hides the popup and highlights this option.
 */
package com.cybedor.konka.activity.train;

import android.view.View;
import android.widget.TextView;

import com.cybedor.konka.R;

class FilterOneListener implements View.OnClickListener {

    final TrainListActivity activity;

    FilterOneListener(TrainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reset before loading so the new filter starts at page 1 and replaces, rather than
        // appends to, the old rows.
        this.activity.pageIndex = 1;
        this.activity.filter = "1";
        this.activity.loadTrains(this.activity.filter, 10, this.activity.pageIndex, true);
        this.activity.titleView.setRightBtnText(this.activity.getString(R.string.TRAIN_FILTER_ONE));
        this.activity.filterPopup.dismiss();
        this.activity.selectTab((TextView) v);
    }
}
