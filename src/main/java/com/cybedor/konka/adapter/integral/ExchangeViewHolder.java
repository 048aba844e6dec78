/*
 * Caches one exchange row's icon, two texts and button for reuse through the row's tag.
 */
package com.cybedor.konka.adapter.integral;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ExchangeViewHolder {

	final ExchangeAdapter owner;
	
	ImageView iconImage;
	
	TextView titleText;
	
	TextView subtitleText;
	
	Button exchangeButton;

	ExchangeViewHolder(ExchangeAdapter owner) {
		super();
		this.owner = owner;
	}
}
