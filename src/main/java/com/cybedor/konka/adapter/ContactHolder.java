/*
 * Caches the header, text and icon views of one contact row, stored as the row's tag so recycled
 * rows skip view lookups.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ContactHolder {

	final IndexedContactAdapter adapter;

	View header;
	TextView titleText;
	TextView valueText;
	TextView detailText;
	ImageView checkedIcon;
	ImageView icon;
	ImageView flagIcon;

	ContactHolder(IndexedContactAdapter adapter) {
		this.adapter = adapter;
	}
}
