/*
 * Caches a province row's label so reused rows skip findViewById.
 */
package com.cybedor.konka.adapter.list;

import android.widget.TextView;

/**
 * 功能描述：分类选择项视图持有者
 */
class SelectHolder {
	TextView titleView;

	final SelectAdapter adapter;

	SelectHolder(SelectAdapter adapter) {
		this.adapter = adapter;
	}
}
