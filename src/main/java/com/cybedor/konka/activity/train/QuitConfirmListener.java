/*
 * Confirm-dialog callback for the join prompt. It closes the dialog, then has the details activity
 * run quitTraining, which sends the add-apply request for the shown training's id.
 */
package com.cybedor.konka.activity.train;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class QuitConfirmListener implements DialogClickListener {

    final TrainWebViewClient webViewClient;

    QuitConfirmListener(TrainWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public void onClick(ConfirmDialog confirmDialog, int which, Object extra) {

        confirmDialog.dismiss();

        this.webViewClient.activity.quitTraining(this.webViewClient.activity.train.getTrainId());
    }

}
