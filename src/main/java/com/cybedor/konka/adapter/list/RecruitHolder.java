/*
 * Holds the five text views of a job row so a reused row skips findViewById lookups.
 */
package com.cybedor.konka.adapter.list;

import android.widget.TextView;

/**
 * 功能描述：招聘列表项视图持有者
 */
class RecruitHolder {
	TextView titleView;
	TextView dateView;
	TextView placeView;
	TextView salaryView;
	TextView tagView;

	final RecruitAdapter adapter;

	/**
	 * 构造方法
	 */
	RecruitHolder(RecruitAdapter adapter) {
		this.adapter = adapter;
	}
}
