/*
 * Shows icon-and-label cells from two parallel arrays of resource ids, recycling emotion_cell
 * views through an IconTextHolder kept in the view tag. The count comes from iconIds, so textIds
 * needs at least as many entries, or getView throws ArrayIndexOutOfBoundsException.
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

public class IconTextAdapter extends BaseAdapter {
	private Context context;

	private int[] iconIds;
	private int[] textIds;

	public IconTextAdapter(Context context, int[] iconIds, int[] textIds) {
		this.context = context;
		this.iconIds = iconIds;
		this.textIds = textIds;
	}

	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the icon's drawable resource id, boxed as an Integer.
		return iconIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconTextHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.emotion_cell, null);
			holder = new IconTextHolder(this);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.emotion_icon);
			holder.label = (TextView) convertView
					.findViewById(R.id.emotion_label);
			convertView.setTag(holder);
		} else {
			holder = (IconTextHolder) convertView.getTag();
		}
		holder.icon.setImageResource(iconIds[position]);
		// textIds holds string resource ids, resolved here for the current locale.
		holder.label.setText(context.getString(textIds[position]));

		return convertView;
	}
}
