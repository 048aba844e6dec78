/*
 * Posted with a delay after a failed auto-login, once the session has switched to tourist. It
 * opens the main screen, then calls showHelpIfFirstRun.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.IntentUtil;

class LoadingAutoLoginFailureRunnable implements Runnable {
    final LoadingLoginRequest task;
    LoadingAutoLoginFailureRunnable(LoadingLoginRequest r) {
        task = r;
    }

    @Override
    public void run() {
    	IntentUtil.startActivity(task.activity, MainActivity.class);
        task.activity.showHelpIfFirstRun();
    }
}
