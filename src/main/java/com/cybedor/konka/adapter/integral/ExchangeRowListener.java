/*
 * Click handler for a whole exchange row that keeps its adapter and does nothing when clicked.
 */
package com.cybedor.konka.adapter.integral;

import android.view.View;

class ExchangeRowListener implements View.OnClickListener {

	final ExchangeAdapter adapter;

	ExchangeRowListener(ExchangeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Row clicks do nothing.
	}

}
