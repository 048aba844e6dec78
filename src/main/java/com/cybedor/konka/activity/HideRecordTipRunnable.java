/*
 * Hides the record tip overlay. It is posted one second after a too-short recording so the cancel
 * hint shows first.
 */
package com.cybedor.konka.activity;

import android.view.View;

class HideRecordTipRunnable implements Runnable {

    final RecordStateListener listener;

    HideRecordTipRunnable(RecordStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.contentView.setVisibility(View.INVISIBLE);
    }

}
