/*
 * Adapter that lists ProvinceCities by province name in the category row layout. The row at
 * selectedPosition gets a gray background and the selected text color. Other rows get a
 * transparent background and black text.
 */
package com.cybedor.konka.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.model.recruit.ProvinceCities;

import java.util.ArrayList;

/**
 * 功能描述：分类选择适配器
 */
public class SelectAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ProvinceCities> items;
	/**
	 * -1 marks no row; the caller sets it and must redraw the list for the change to show.
	 */
	public int selectedPosition = -1;

	/**
	 * 构造方法
	 */
	public SelectAdapter(Context context, ArrayList<ProvinceCities> items) {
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
		SelectHolder cateHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_category, null);
			cateHolder = new SelectHolder(this);
			cateHolder.titleView = (TextView) convertView
					.findViewById(R.id.text_label);
			convertView.setTag(cateHolder);
		} else {
			cateHolder = (SelectHolder) convertView.getTag();
		}

		ProvinceCities item = items.get(position);
		// Both branches reset the background and text color, since a reused view keeps the
		// previous row's colors; with selectedPosition 0, only row 0 is gray.
		if (selectedPosition == position) {
			cateHolder.titleView.setBackgroundColor(context.getResources().getColor(
					R.color.theme_color_gray));
			cateHolder.titleView.setTextColor(context.getResources().getColor(
					R.color.category_item_selected_text));
		} else {
			cateHolder.titleView.setBackgroundColor(Color.TRANSPARENT);
			cateHolder.titleView.setTextColor(Color.BLACK);
		}
		cateHolder.titleView.setText(item.getProvinceName());
		return convertView;

	}
}
