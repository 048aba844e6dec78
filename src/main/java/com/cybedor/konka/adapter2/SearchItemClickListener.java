/*
 * Reports a row click to the adapter's OnPositionListener. The position is the row's index in the
 * list currently shown, which may be filtered.
 */
package com.cybedor.konka.adapter2;

import android.view.View;

class SearchItemClickListener implements View.OnClickListener {

	final SearchableAdapter adapter;
	final int position;

	SearchItemClickListener(SearchableAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onPosition(position);
	}
}
