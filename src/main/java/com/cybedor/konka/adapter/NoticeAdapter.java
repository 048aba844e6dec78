/*
 * Shows TrainNotifyBean notices with title, creation time, a time range and a read status. Rows
 * are recycled through a NoticeViewHolder. Each bind attaches a fresh NoticeClickListener to the
 * click area; on tap it marks the notice read and opens its details screen. The read state holds
 * only when isRead equals "1".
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
import com.cybedor.konka.bean.TrainNotifyBean;

import java.util.ArrayList;

public class NoticeAdapter extends BaseAdapter {

	private ArrayList<TrainNotifyBean> items;

	Context context;
	
	public NoticeAdapter(Context context, ArrayList<TrainNotifyBean> items) {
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_notice, null);
			holder = new NoticeViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.statusView = (TextView) convertView.findViewById(R.id.statusView);
			holder.contentView = (TextView) convertView.findViewById(R.id.contentView);
			holder.timeView = (TextView) convertView.findViewById(R.id.timeView);
			holder.extraView = (TextView) convertView.findViewById(R.id.extraView);
			holder.clickArea = convertView.findViewById(R.id.clickArea);
			holder.unreadIcon = (ImageView) convertView.findViewById(R.id.unreadIcon);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}
		final TrainNotifyBean item = items.get(position);
		holder.titleView.setText(item.getName());
		// The content view displays the creation time, not a message body.
		holder.contentView.setText(item.getCreateTime());
		try {
		    // Only the part after the first space of the end time is appended; an end time ending
		    // in " 18:00" yields "start-18:00".
		    holder.timeView.setText(item.getStartTime() + "-" + item.getEndTime().split(" ")[1]);
		} catch (Exception e) {
			holder.timeView.setText(item.getStartTime());
		}
		// The constant goes first, so a null flag compares as unequal; null and every value other
		// than "1" count as unread.
		if ("1".equals(item.isRead())) {
			holder.unreadIcon.setVisibility(View.GONE);
		    holder.statusView.setText(context.getString(R.string.read_1));
		} else {
			holder.unreadIcon.setVisibility(View.VISIBLE);
		    holder.statusView.setText(context.getString(R.string.read_0));
		}
		
		// A new listener per bind captures this row's current item, so a recycled view never opens
		// the notice it showed before.
		holder.clickArea.setOnClickListener(new NoticeClickListener(this, item, holder));
		return convertView;
	}
}
