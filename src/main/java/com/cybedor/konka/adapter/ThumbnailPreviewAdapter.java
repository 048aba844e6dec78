/*
 * Shows at most the first three image URLs as preview cells, loading each through
 * ImageDisplay.show with its position. getItem returns null and getItemId returns 0 for every
 * position, so callers must read the URLs from their own list.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class ThumbnailPreviewAdapter extends BaseAdapter {

	private ArrayList<String> items;

	private Context context;

	public ThumbnailPreviewAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// Caps the cell count at three: 5 URLs give 3 cells, 2 give 2 and an empty list gives
		// none.
		return items.size() <= 3 ? items.size() : 3;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThumbnailViewHolder holder = null;
		if (convertView == null) {
			holder = new ThumbnailViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.griditem_thumbnail_preview, null);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnailView);
			convertView.setTag(holder);
		} else {
			holder = (ThumbnailViewHolder) convertView.getTag();
		}
		// Positions stay below the capped count, so this index is always within the list.
		ImageDisplay.show(holder.thumbnail, position, items.get(position));
		return convertView;
	}
}
