package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.cybedor.konka.R;

/**
 * One page of share channels: each cell is the channel icon above its label; tapping a cell hands
 * the channel name to the item callback.
 */
public class ShareGridAdapter extends BaseAdapter {

	private Context context;

	private int[] labelIds;

	private int[] iconIds;

	private String[] channelNames;

	private ShareItemCallback itemCallback;

	public ShareGridAdapter(Context context, GridView gridView, int[] labelIds, int[] iconIds, String[] channelNames) {
		this.context = context;
		this.labelIds = labelIds;
		this.iconIds = iconIds;
		this.channelNames = channelNames;
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				itemCallback.onShareItemClick(view, ShareGridAdapter.this.channelNames[position]);
			}
		});
	}

	public void setItemCallback(ShareItemCallback itemCallback) {
		this.itemCallback = itemCallback;
	}

	@Override
	public int getCount() {
		return channelNames.length;
	}

	@Override
	public Object getItem(int position) {
		return channelNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setTextColor(context.getResources().getColor(R.color.black));
			int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
			cell.setPadding(padding, padding, padding, padding);
		}
		cell.setCompoundDrawablesWithIntrinsicBounds(0, iconIds[position], 0, 0);
		cell.setText(labelIds[position]);
		return cell;
	}
}
