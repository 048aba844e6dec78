/*
 * Caches the views of one inflated coupon row, filled once by CouponAdapter.getView and reused
 * through the row's tag, plus a reference to that adapter.
 */
package com.cybedor.konka.adapter.integral;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CouponViewHolder {

	final CouponAdapter owner;
	
	ImageView imageView;
	
	TextView titleText;
	
	TextView subtitleText;
	
	TextView statusText;
	
	TextView remarkText;
	
	RelativeLayout rowLayout;

	CouponViewHolder(CouponAdapter owner) {
		super();
		this.owner = owner;
	}

}
