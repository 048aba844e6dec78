/*
 * Tap handler that opens the adapter's image browser for the owner's current message and list
 * position, read at click time.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class SingleImageClickListener implements View.OnClickListener {
	final SingleImageItemView owner;

	SingleImageClickListener(SingleImageItemView singleimageitemview) {
		super();
		owner = singleimageitemview;
	}

	@Override
	public void onClick(View view) {
		owner.chatAdapter.openImageBrowser(owner.message, owner.position, 0);
	}
}
