/*
 * Caches a mail row's icon, title and count views for reuse through the row's tag.
 */
package com.cybedor.konka.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class MailViewHolder {

	final MailAdapter owner;
	
	ImageView iconImage;
	
	TextView titleText;
	
	TextView countText;

	MailViewHolder(MailAdapter owner) {
		super();
		this.owner = owner;
	}
}
