/*
 * Grid adapter that shows each function item as an icon and a name, with a badge that is visible
 * only when the item is checked. Views are recycled through a holder kept in the cell tag. The
 * item's position doubles as its id.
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
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference; a changed check state appears only after the adapter is notified and the
	 * cell is rebound.
	 */
	private ArrayList<FunctionBean> items;

	public ImageListAdapter(Context context, ArrayList<FunctionBean> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageListHolder h = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.audistyle_gridview_item, null);
			h = new ImageListHolder(this);
			h.name = (TextView) convertView.findViewById(2131296265);
			h.image = (ImageView) convertView.findViewById(2131296948);
			h.badge = (ImageView) convertView.findViewById(R.id.l_audistyle_badge);
			convertView.setTag(h);
		} else {
			h = (ImageListHolder) convertView.getTag();
		}

		FunctionBean information = items.get(position);
		ImageDisplay.showThumbnail(h.image, position,information.getImage(),
				ImageView.ScaleType.FIT_XY, false);
		// Both branches set visibility so that a recycled cell never keeps the badge from an
		// earlier item.
		if (this.items.get(position).isCheck()) {
			h.badge.setVisibility(View.VISIBLE);
		} else {
			h.badge.setVisibility(View.GONE);
		}
		h.name.setText(items.get(position).getName());
		return convertView;
	}

	

}
