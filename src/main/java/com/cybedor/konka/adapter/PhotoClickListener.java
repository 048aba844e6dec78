/*
 * Click handler bound to one photo cell's delete button; it forwards its captured position to the
 * adapter's listener and does nothing when no listener is set.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
	final PhotoGridAdapter2 adapter;
	final int position;

	PhotoClickListener(PhotoGridAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		if (adapter.listener != null) {
			adapter.listener.onRemove(position);
		}
	}

}
