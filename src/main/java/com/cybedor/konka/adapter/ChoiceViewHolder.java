/*
 * Caches a choice row's icon and label views, along with its owning ChoiceAdapter.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChoiceViewHolder {
	ImageView iconView;
	TextView labelView;
	
	ChoiceViewHolder(ChoiceAdapter owner) {
		this.owner = owner;
	}
	
	final ChoiceAdapter owner;
}
