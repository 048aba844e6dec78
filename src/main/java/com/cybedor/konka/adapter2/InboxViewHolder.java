/*
 * Caches an inbox row's badge, title, time, date and sender views for reuse through the tag.
 */
package com.cybedor.konka.adapter2;

import android.widget.TextView;

class InboxViewHolder {

	final InboxAdapter owner;
	
	TextView badgeText;
	
	TextView titleText;
	
	TextView amountText;
	
	TextView dateText;
	
	TextView senderText;

	InboxViewHolder(InboxAdapter owner) {
		super();
		this.owner = owner;
	}
}
