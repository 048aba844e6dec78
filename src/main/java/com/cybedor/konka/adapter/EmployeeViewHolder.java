/*
 * Caches the seven views of one employee row, so a recycled row is rebound without repeated
 * lookups; it also keeps its owning adapter.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class EmployeeViewHolder {
	TextView headerText;
	TextView nameText;
	TextView signatureText;
	ImageView avatarView;
	ImageView moreIcon;
	View divider;
	ImageView actionIcon;

	EmployeeViewHolder(EmployeeAdapter owner) {
		this.owner = owner;
	}

	final EmployeeAdapter owner;
}
