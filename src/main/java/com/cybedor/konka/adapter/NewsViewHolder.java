/*
 * Caches the six child views of one member row, so NewsListAdapter.getView refills a recycled row
 * without lookups.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder { 
	final NewsListAdapter adapter;
	NewsViewHolder(NewsListAdapter adapter) {
		this.adapter = adapter;
	}
	ImageView icon; 
	TextView title; 
	ImageView badge; 
	TextView time; 
	TextView content; 
	ImageView newFlag; 
}
