/*
 * Caches the logo and name views of one PublicAccountAdapter cell, with its owning adapter.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PublicAccountHolder {
	ImageView logoView;
	TextView nameView;

	PublicAccountHolder(PublicAccountAdapter owner) {
		this.owner = owner;
	}

	final PublicAccountAdapter owner;
}
