/*
 * Holds a function row's image, name and description views, found once when the row is inflated.
 */
package com.cybedor.konka.adapter.list;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 功能描述：功能列表项视图持有者
 */
class ItemHolder {
	ImageView imageView;
	TextView nameView;
	TextView descriptionView;
	final ItemAdapter adapter;

	/**
	 * 构造方法
	 */
	ItemHolder(ItemAdapter adapter) {
		this.adapter = adapter;
	}
}
