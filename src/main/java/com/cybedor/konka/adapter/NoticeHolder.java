/*
 * Caches the portrait, title, subtitle, sex icon and flag views of one notice row for reuse.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeHolder {

	final NoticeAdapter2 adapter;
	ImageView image;
	TextView titleText;
	TextView subtitleText;
	ImageView statusIcon;
	ImageView flagIcon;

	NoticeHolder(NoticeAdapter2 adapter) {
		this.adapter = adapter;
	}
}
