/*
 * Caches the icon and label views of one IconTextAdapter cell, with its owning adapter.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconTextHolder {
	ImageView icon;
	TextView label;

	IconTextHolder(IconTextAdapter owner) {
		this.owner = owner;
	}

	final IconTextAdapter owner;
}
