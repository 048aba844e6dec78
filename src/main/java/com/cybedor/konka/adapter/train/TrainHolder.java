/*
 * Holds a training row's title, subtitle, status and clickable views so reused rows skip
 * findViewById lookups.
 */
package com.cybedor.konka.adapter.train;

import android.view.View;
import android.widget.TextView;

/**
 * 功能描述：培训列表项视图持有者
 */
class TrainHolder {
	final TrainAdapter adapter;
	TextView titleView;
	TextView subtitleView;
	TextView statusView;
	View clickableView;

	/**
	 * 构造方法
	 */
	TrainHolder(TrainAdapter adapter) {
		this.adapter = adapter;
	}

}
