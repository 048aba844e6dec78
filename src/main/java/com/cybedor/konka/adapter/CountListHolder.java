/*
 * Caches the icon, title, distance and notice views of one account row, plus the owning adapter,
 * so recycled rows skip view lookups.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CountListHolder {

	/**
	 * 公众帐号图标
	 */
	ImageView image;

	/**
	 * 公众帐号标题
	 */
	TextView title;

	/**
	 * 公众帐号距离
	 */
	TextView count;

	/**
	 * 公众帐号描述
	 */
	TextView description;
	
	final CountListAdapter owner;

    CountListHolder(CountListAdapter base) {
        this.owner = base;
    }
}
