/*
 * When the confirm dialog is clicked, starts the exchange for the activity's merchant with the raw
 * text of its count input, then dismisses the dialog. The tag and result arguments are ignored.
 */
package com.cybedor.konka.activity.integration;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class ConfirmDialogListener implements DialogClickListener {

    final ConfirmClickListener listener;

    ConfirmDialogListener(ConfirmClickListener target) {
        listener = target;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int tag, Object result) {
        ConfirmExchangeActivity.startExchange(listener.activity, listener.activity.merchant, listener.activity.countInput.getText().toString());
        dialog.dismiss();
    }

}
