/*
 * Toggles the points detail panel and the arrow icon together: a shown panel is hidden with a down
 * arrow, otherwise it is shown with an up arrow.
 */
package com.cybedor.konka.activity.integration;

import android.view.View;

import com.cybedor.konka.R;

class ToggleDetailListener implements View.OnClickListener {

    final CurrentIntegralActivity activity;

    ToggleDetailListener(CurrentIntegralActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        // isShown also checks the ancestors' visibility, so the panel counts as hidden whenever
        // any parent is not visible, and the tap then shows it.
        if (activity.detailPanel.isShown()) {
            activity.detailPanel.setVisibility(View.GONE);
            activity.toggleIcon.setImageResource(R.drawable.icon_arrow_down);
        } else {
            activity.detailPanel.setVisibility(View.VISIBLE);
            activity.toggleIcon.setImageResource(R.drawable.icon_arrow_up);
        }
    }

}
