/*
 * Caches the header overlay, letter, name, description and portrait views of an indexed account
 * row, along with the owning adapter.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class IndexedListHolder {

	View selectedOverlay;

	/**
	 * 公众帐号首字母
	 */
	TextView key;

	/**
	 * 公众帐号名称
	 */
	TextView name;

	/**
	 * 公众帐号描述
	 */
	TextView detail;

	/**
	 * 公众帐号图标
	 */
	ImageView image;
	
	final IndexedListAdapter owner;

    IndexedListHolder(IndexedListAdapter base) {
        this.owner = base;
    }
}
