/*
 * Handles a tap on the confirm button by showing a message dialog with an empty title and the
 * confirm-exchange text. The dialog's listener then starts the exchange.
 */
package com.cybedor.konka.activity.integration;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class ConfirmClickListener implements View.OnClickListener {

    final ConfirmExchangeActivity activity;

    ConfirmClickListener(ConfirmExchangeActivity target) {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showMessageDialog(activity.context, "", activity.context.getString(R.string.confirm_exchange_info), new ConfirmDialogListener(this));
    }

}
