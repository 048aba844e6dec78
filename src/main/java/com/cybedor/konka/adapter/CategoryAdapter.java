/*
 * Binds LocationBean entries to ListView rows and recycles each row's views through a
 * CategoryHolder kept as the row's tag. Every row shows the entry's address as subtitle. Row 0
 * shows a fixed label instead of the entry's name, and one row at a time can show an icon chosen
 * through setSelectedPosition.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.LocationBean;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
	private ArrayList<LocationBean> items;
	private Context context;
	/**
	 * -1 matches no row, so no icon shows until a position is set.
	 */
	private int selectedPosition = -1;

	public CategoryAdapter(Context context, ArrayList<LocationBean> items) {
		super();
		this.context = context;
		this.items = items;
	}

	/**
	 * Only stores the index; the icon moves only when getView runs again, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.realname_authentication_activity_item, null);
			holder = new CategoryHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.activity_realname_item_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.activity_realname_item_subtitle);
			holder.iconView = (ImageView) convertView.findViewById(R.id.activity_realname_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (CategoryHolder) convertView.getTag();
		}

		// Hides the icon first so a recycled row never keeps the icon of the row it showed before,
		// even when the guard below is skipped.
		holder.iconView.setVisibility(View.INVISIBLE);
		if (position < items.size()) {
			LocationBean item = items.get(position);
			holder.subtitleView.setText(item.getAddress());
			// Row 0 keeps its address subtitle but replaces the name with a fixed string.
			if (position == 0) {
				holder.titleView.setText(context.getString(R.string.no_verification));
			} else {
				holder.titleView.setText(item.getName());
			}

			if (selectedPosition == position) {
				holder.iconView.setVisibility(View.VISIBLE);
			} else {
				holder.iconView.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

}
