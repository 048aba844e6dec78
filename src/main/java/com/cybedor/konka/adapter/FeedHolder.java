/*
 * Caches the portrait, title and subtitle views of one feed row for reuse.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FeedHolder {

	final FeedAdapter adapter;
	ImageView image; // 头像
	TextView title; // 显示标题
	TextView subtitle; // 显示描述

	FeedHolder(FeedAdapter adapter) {
		this.adapter = adapter;
	}
}
