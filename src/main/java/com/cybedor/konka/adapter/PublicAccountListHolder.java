/*
 * Caches the logo and name views of one PublicAccountListAdapter cell, along with its owning
 * adapter.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PublicAccountListHolder {
	ImageView logoView;
	TextView nameView;

	PublicAccountListHolder(PublicAccountListAdapter owner) {
		this.owner = owner;
	}

	final PublicAccountListAdapter owner;
}
