/*
 * Caches the title and icon views of one CheckableListAdapter row, so getView need not look them
 * up again when the row is reused.
 */
package com.cybedor.konka.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class CheckableViewHolder {
	final CheckableListAdapter owner;
	TextView titleView;
	ImageView iconView;

	CheckableViewHolder(CheckableListAdapter owner) {
		this.owner = owner;
	}
}
