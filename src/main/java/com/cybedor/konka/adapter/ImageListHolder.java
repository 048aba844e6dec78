/*
 * Caches a grid cell's icon, name text and check badge, plus the owning adapter, so rebinding
 * skips view lookups.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageListHolder {

	/**
	 * 应用图标
	 */
	ImageView image;

	/**
	 * 应用名称
	 */
	TextView name;

	/**
	 * 是否选择角标
	 */
	ImageView badge;
	
	final ImageListAdapter owner;

    ImageListHolder(ImageListAdapter base) {
        this.owner = base;
    }
}
