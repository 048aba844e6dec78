package com.cybedor.konka.adapter.integral;

import com.cybedor.konka.activity.integration.ConfirmExchangeActivity;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

/**
 * Runs when the out-of-stock dialog is confirmed: it starts the exchange for the same item, then
 * dismisses the dialog.
 */
class ExchangeConfirmListener implements DialogClickListener {

	final ExchangeButtonListener listener;

	ExchangeConfirmListener(ExchangeButtonListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int choice, Object obj) {
		ConfirmExchangeActivity.startExchange(listener.adapter.context, listener.item, "");
		dialog.dismiss();
	}

}
