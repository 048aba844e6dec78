/*
 * Adapter that shows TrainingItem rows with name, start time and a status label, reused through
 * TrainHolder. Taps are caught only by the row's clickable_view, whose DetailClickListener opens
 * the details screen for that item.
 */
package com.cybedor.konka.adapter.train;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.model.training.TrainingItem;

import java.util.ArrayList;

/**
 * 功能描述：培训列表项适配器
 */
public class TrainAdapter extends BaseAdapter {

	Context context;
	private ArrayList<TrainingItem> items;

	/**
	 * 构造方法
	 */
	public TrainAdapter(Context context, ArrayList<TrainingItem> items) {
		this.context = context;
		this.items = items;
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
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrainHolder textHolder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_train, null);
			textHolder = new TrainHolder(this);
			textHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			textHolder.subtitleView = (TextView) convertView
					.findViewById(R.id.subtitle);
			textHolder.statusView = (TextView) convertView
					.findViewById(R.id.status);
			textHolder.clickableView = convertView
					.findViewById(R.id.clickable_view);
			convertView.setTag(textHolder);
		} else {
			textHolder = (TrainHolder) convertView.getTag();
		}

		TrainingItem item = items.get(position);
		textHolder.titleView.setText(item.getName());
		textHolder.subtitleView.setText(item.getStartTime());
		// The status label shows only for the exact string "1"; "0", any other text, or null hides
		// it, and "1".equals avoids a null pointer when recommend is null. Both branches are
		// needed because a recycled row keeps its last visibility.
		if ("1".equals(item.getRecommend())) {
			textHolder.statusView.setVisibility(View.VISIBLE);
		} else {
			textHolder.statusView.setVisibility(View.GONE);
		}
		// Replaced on each bind so the reused view opens the item now in that row.
		textHolder.clickableView.setOnClickListener(new DetailClickListener(
				this, item));
		return convertView;
	}
}
