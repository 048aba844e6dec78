/*
 * Adapter that lists JobApplication beans as rows showing name, publish time, city, year limit and
 * education, reused through RecruitHolder. Each row gets a ShareClickListener bound to its bean,
 * so a tap opens the share screen for that job.
 */
package com.cybedor.konka.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.model.recruit.JobApplication;

import java.util.ArrayList;

/**
 * 功能描述：招聘列表项适配器
 */
public class RecruitAdapter extends BaseAdapter {

	/**
	 * Package-private so ShareClickListener can reach the context through its adapter.
	 */
	Context context;
	private ArrayList<JobApplication> items;
	private String keyword;

	/**
	 * 构造方法
	 */
	public RecruitAdapter(Context context, ArrayList<JobApplication> items) {
		this.context = context;
		this.items = items;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The position doubles as the row id.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RecruitHolder textHolder = null;

		// Only a new row is inflated and looked up; a reused row takes its views from the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_recruit, null);
			textHolder = new RecruitHolder(this);
			textHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			textHolder.dateView = (TextView) convertView.findViewById(R.id.day);
			textHolder.placeView = (TextView) convertView
					.findViewById(R.id.place);
			textHolder.salaryView = (TextView) convertView
					.findViewById(R.id.money);
			textHolder.tagView = (TextView) convertView.findViewById(R.id.tag);
			convertView.setTag(textHolder);
		} else {
			textHolder = (RecruitHolder) convertView.getTag();
		}

		// All five texts and the listener are set on every call, so a recycled row never keeps the
		// previous job's values.
		JobApplication item = items.get(position);
		textHolder.titleView.setText(item.getName());
		textHolder.dateView.setText(item.getPublishTime());
		textHolder.placeView.setText(item.getCity());
		textHolder.salaryView.setText(item.getYearLimit());
		textHolder.tagView.setText(item.getEducation());
		convertView.setOnClickListener(new ShareClickListener(this, item));

		return convertView;
	}
}
