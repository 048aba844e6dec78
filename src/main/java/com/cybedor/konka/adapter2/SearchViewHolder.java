/*
 * Caches the title, subtitle, detail and icon views of one SearchableAdapter row, kept in the
 * row's tag for reuse.
 */
package com.cybedor.konka.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class SearchViewHolder {
	final SearchableAdapter owner;
	TextView titleView;
	TextView subtitleView;
	TextView detailView;
	ImageView iconView;

	SearchViewHolder(SearchableAdapter owner) {
		this.owner = owner;
	}
}
