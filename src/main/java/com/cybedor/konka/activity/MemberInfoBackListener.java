package com.cybedor.konka.activity;

import android.view.View;

/**
 * Closes the profile like the back key: result code 10 when the friend relation changed.
 */
class MemberInfoBackListener implements View.OnClickListener {
    final MemberInfoActivity activity;

    MemberInfoBackListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a change no result is set, so the caller gets RESULT_CANCELED.
        if (activity.changed) {
            activity.setResult(10);
        }
        activity.finish();
        activity.overridePendingTransition(2130968588, 2130968589);
    }
}
