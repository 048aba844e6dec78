/*
 * Holds the title, subtitle, detail and icon views of one FilterableItemAdapter row. It is stored
 * in the row's tag so reuse skips the view lookups.
 */
package com.cybedor.konka.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class FilterViewHolder {
	final FilterableItemAdapter owner;
	TextView titleView;
	TextView subtitleView;
	TextView detailView;
	ImageView iconView;

	FilterViewHolder(FilterableItemAdapter owner) {
		this.owner = owner;
	}
}
