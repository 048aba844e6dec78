/*
 * Click handler for the popup's "all" option. It clears the filter, reloads the list from the
 * start, hides the popup, relabels the title button and highlights this option.
 */
package com.cybedor.konka.activity.train;

import android.view.View;
import android.widget.TextView;

import com.cybedor.konka.R;

class FilterAllListener implements View.OnClickListener {

    final TrainListActivity activity;

    FilterAllListener(TrainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Must be reset before the load, since loadTrains is given the current pageIndex and a new
        // filter starts at page 1.
        this.activity.pageIndex = 1;
        this.activity.filter = "";
        this.activity.loadTrains(this.activity.filter, 10, this.activity.pageIndex, true);
        this.activity.filterPopup.dismiss();
        this.activity.titleView.setRightBtnText(this.activity.getString(R.string.TRAIN_FILTER_ALL));
        this.activity.selectTab((TextView) v);
    }
}
