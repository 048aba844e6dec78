/*
 * Click handler for coupon rows that keeps a reference to its adapter and does nothing when
 * clicked.
 */
package com.cybedor.konka.adapter.integral;

import android.view.View;

class CouponClickListener implements View.OnClickListener {

	final CouponAdapter adapter;

	CouponClickListener(CouponAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Row clicks do nothing.
	}

}
