/*
 * Stores the tapped row as ReplyListAdapter's selected position. If an action listener is set, it
 * receives that position, the row's entry from comments and -1.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class ItemSelectListener implements View.OnClickListener {
	final int position;
	final ReplyListAdapter host;

	ItemSelectListener(ReplyListAdapter host, int position) {
		super();
		this.host = host;
		this.position = position;
	}

	public void onClick(android.view.View v) {
		host.selectedPosition = position;
		if (host.actionListener != null) {
			host.actionListener.onAction(host.selectedPosition, host.comments.get(host.selectedPosition), -1);
		}
	}
}
