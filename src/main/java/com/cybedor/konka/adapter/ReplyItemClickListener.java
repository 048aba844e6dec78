/*
 * Handles a tap inside the nested reply list of the comment at position. It clears the adapter's
 * selectedPosition and, if an actionListener is set, reports the comment position, that comment
 * and the tapped reply index id.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.AdapterView;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {
	final ReplyListAdapter adapter;
	final int position;
	
	ReplyItemClickListener(ReplyListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int id, long rowId) {
		adapter.selectedPosition = -1;
		if (adapter.actionListener != null) {
			adapter.actionListener.onAction(position, adapter.comments.get(position),
					id);
		}
	}
}
