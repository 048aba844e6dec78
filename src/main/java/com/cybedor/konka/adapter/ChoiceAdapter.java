package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;

/**
 * List of choices, each an icon and a label; a tap reports the chosen label together with the
 * anchor view to the select listener. icons and choices are read by the same position.
 */
public class ChoiceAdapter extends BaseAdapter {
	Context context;
	View anchorView;
	String[] choices;
	int[] icons;
	ChoiceSelectListener selectListener;

	public ChoiceAdapter(Context context, ListView listView, View anchorView, String[] choices, int[] icons,
			ChoiceSelectListener selectListener) {
		this.context = context;
		this.anchorView = anchorView;
		this.choices = choices;
		this.icons = icons;
		this.selectListener = selectListener;
		listView.setAdapter(this);
		listView.setOnItemClickListener(new ChoiceItemClickListener(this));
	}

	@Override
	public int getCount() {
		return choices.length;
	}

	@Override
	public Object getItem(int position) {
		return choices[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChoiceViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choice, null);
			holder = new ChoiceViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.choice_icon);
			holder.labelView = (TextView) convertView.findViewById(R.id.choice_label);
			convertView.setTag(holder);
		} else {
			holder = (ChoiceViewHolder) convertView.getTag();
		}
		holder.iconView.setImageResource(icons[position]);
		holder.labelView.setText(choices[position]);
		return convertView;
	}
}
