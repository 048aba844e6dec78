/*
 * Confirm-dialog callback that closes the dialog, then has the details activity (reached through
 * the web view client) start its cancel task for the training currently shown.
 */
package com.cybedor.konka.activity.train;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class CancelConfirmListener implements DialogClickListener {

    final TrainWebViewClient webViewClient;

    CancelConfirmListener(TrainWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public void onClick(ConfirmDialog confirmDialog, int which, Object extra) {
        confirmDialog.dismiss();
        this.webViewClient.activity.cancelTraining(this.webViewClient.activity.train.getTrainId());
    }
}
