/*
 * Caches a points row's name and value views for reuse through the row's tag.
 */
package com.cybedor.konka.adapter.integral;

import android.widget.TextView;

class PointsViewHolder {

	final PointsAdapter owner;
	
	TextView nameText;
	
	TextView pointsText;

	PointsViewHolder(PointsAdapter owner) {
		super();
		this.owner = owner;
	}

}
