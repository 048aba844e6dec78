/*
 * Click handler for a points row that keeps its adapter and does nothing when clicked.
 */
package com.cybedor.konka.adapter.integral;

import android.view.View;

class PointsClickListener implements View.OnClickListener {

	final PointsAdapter adapter;

	PointsClickListener(PointsAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Row clicks do nothing.
	}

}
