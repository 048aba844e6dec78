/*
 * Click handler for the popup's "0" option. It sets the filter string to "0", reloads the list
 * from the start, hides the popup, relabels the title button and highlights this option.
 */
package com.cybedor.konka.activity.train;

import android.view.View;
import android.widget.TextView;

import com.cybedor.konka.R;

class FilterZeroListener implements View.OnClickListener {

    final TrainListActivity activity;

    FilterZeroListener(TrainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reset before loading so the new filter starts at page 1 and its rows replace the old
        // ones.
        this.activity.pageIndex = 1;
        this.activity.filter = "0";
        this.activity.loadTrains(this.activity.filter, 10, this.activity.pageIndex, true);
        this.activity.filterPopup.dismiss();
        this.activity.titleView.setRightBtnText(this.activity.getString(R.string.TRAIN_FILTER_ZERO));
        this.activity.selectTab((TextView) v);
    }
}
