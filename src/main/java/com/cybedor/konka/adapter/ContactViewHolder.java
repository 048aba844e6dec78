/*
 * Caches the title, subtitle, divider and header views of one hotline row for reuse by
 * ContactAdapter2.getView.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.TextView;

class ContactViewHolder { 
	final ContactAdapter2 adapter;
	ContactViewHolder(ContactAdapter2 adapter) {
		this.adapter = adapter;
	}
	TextView titleView; 
	TextView subtitleView; 
	View divider; 
	TextView headerView; 
}
