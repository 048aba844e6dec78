/*
 * Any message the handler receives, whatever its what value, makes the activity run setupStatusBar
 * on the handler's looper thread.
 */
package com.cybedor.konka.activity.recruit;

import android.os.Handler;
import android.os.Message;

class ApplicantApplyHandler extends Handler {
    final ApplicantApplyActivity activity;

    ApplicantApplyHandler(ApplicantApplyActivity activity) {
        this.activity = activity;
    };

    @Override
    public void handleMessage(Message msg) {
        this.activity.setupStatusBar();
    }

}
