/*
 * Opens CurrentIntegralActivity when the current-points entry is tapped, using the activity's
 * context field. The tapped view is ignored.
 */
package com.cybedor.konka.activity.integration;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

class OpenCurrentIntegralListener implements View.OnClickListener {

    final MyIntegralActivity activity;

    OpenCurrentIntegralListener(MyIntegralActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(activity.context, CurrentIntegralActivity.class);
    }

}
