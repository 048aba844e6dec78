/*
 * Closes AddMoreActivity with RESULT_OK and no data Intent, so the calling activity gets a plain
 * success result.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.view.View;

class FinishWithResultListener implements View.OnClickListener {

    final AddMoreActivity activity;

    FinishWithResultListener(AddMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
