/*
 * Records one user login page view through the statistics API; the activity it holds is not used.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.StatisticsApi;

class LoadingPrefetchRunnable implements Runnable {
    final LoadingActivity activity;

    LoadingPrefetchRunnable(LoadingActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        new StatisticsApi().logUserLoginPv();
    }
}
