/*
 * Click handler that sends the activity's resume as a recommendation only when setupStatusBar
 * returns true; otherwise the click has no effect.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

class RecommendSendClickListener implements View.OnClickListener {
    final RecommendActivity activity;

    RecommendSendClickListener(RecommendActivity activity) {
        this.activity = activity;
    };

    @Override
    public void onClick(View v) {
        if (this.activity.setupStatusBar()) {
            this.activity.sendRecommend(this.activity.resume);
        }
    }
}
