/*
 * Handles the exchange button of one row. When the captured item's stock is exactly "0" it shows a
 * message dialog that only dismisses; otherwise it passes the item in a Bundle to
 * ConfirmExchangeActivity.
 */
package com.cybedor.konka.adapter.integral;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.integration.ConfirmExchangeActivity;
import com.cybedor.konka.model.integral.IntegralItem;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;

class ExchangeButtonListener implements View.OnClickListener {

	final ExchangeAdapter adapter;
	
	final IntegralItem item;

	ExchangeButtonListener(ExchangeAdapter adapter, IntegralItem item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Comparing from the literal means a null stock does not throw; like "5" or "00", it goes
		// on to the confirm screen.
		if ("0".equals(item.getStock())) {
			DialogHelper.showMessageDialog(adapter.context,"",
                    adapter.context.getString(R.string.no_reward_left_message), new ExchangeConfirmListener());
		} else {
			Bundle args = new Bundle();
			args.putSerializable(adapter.context.getString(R.string.intent_serializable_key), item);
			IntentUtil.startActivityWithBundle(adapter.context, ConfirmExchangeActivity.class, args);
		}
	}

}
