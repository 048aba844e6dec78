package com.cybedor.konka.adapter.integral;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

/**
 * Runs when the out-of-stock dialog is confirmed: it only dismisses the dialog, as no reward is left
 * to exchange.
 */
class ExchangeConfirmListener implements DialogClickListener {

	@Override
	public void onClick(ConfirmDialog dialog, int choice, Object obj) {
		dialog.dismiss();
	}

}
