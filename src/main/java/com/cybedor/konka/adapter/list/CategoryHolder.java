/*
 * Keeps a category row's label view so a reused row needs no fresh findViewById.
 */
package com.cybedor.konka.adapter.list;

import android.widget.TextView;

/**
 * 功能描述：分类项视图持有者
 */
class CategoryHolder {
	TextView titleView;

	final CategoryAdapter adapter;

	/**
	 * 构造方法
	 */
	CategoryHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
