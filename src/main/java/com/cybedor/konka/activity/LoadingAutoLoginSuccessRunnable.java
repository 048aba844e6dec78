/*
 * Posted one second after a successful auto-login has set up the user, database and chat service.
 * It opens the main screen, then calls showHelpIfFirstRun.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.IntentUtil;

class LoadingAutoLoginSuccessRunnable implements Runnable {
    final LoadingLoginRequest task;
    LoadingAutoLoginSuccessRunnable(LoadingLoginRequest r) {
        task = r;
    }

    @Override
    public void run() {
    	IntentUtil.startActivity(task.activity, MainActivity.class);
        task.activity.showHelpIfFirstRun();
    }
}
