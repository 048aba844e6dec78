/*
 * Starts the main activity from the loading screen, then calls showHelpIfFirstRun, with the same
 * body as LoadingGoMainDelayRunnable.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.IntentUtil;

class LoadingGoMainRunnable implements Runnable {
    final LoadingActivity activity;

    LoadingGoMainRunnable(LoadingActivity a) {
        activity = a;
    }

    @Override
    public void run() {
    	IntentUtil.startActivity(activity, MainActivity.class);
        activity.showHelpIfFirstRun();
    }
}
