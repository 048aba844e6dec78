/*
 * Starts the main activity from the loading screen, then calls showHelpIfFirstRun on the loading
 * activity.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.IntentUtil;

class LoadingGoMainDelayRunnable implements Runnable {
    final LoadingActivity activity;

    LoadingGoMainDelayRunnable(LoadingActivity a) {
        activity = a;
    }

    @Override
    public void run() {
    	IntentUtil.startActivity(activity, MainActivity.class);
        activity.showHelpIfFirstRun();
    }
}
