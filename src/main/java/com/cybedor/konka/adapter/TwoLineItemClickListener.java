/*
 * Tap handler that passes the owner row's key, its first message field, to the adapter's
 * runLoginTask.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class TwoLineItemClickListener implements View.OnClickListener {
	final TwoLineItemView owner;

	TwoLineItemClickListener(TwoLineItemView twolineitemview) {
		super();
		owner = twolineitemview;
	}

	@Override
	public void onClick(View view) {
		owner.chatAdapter.runLoginTask(owner.key);
	}
}
