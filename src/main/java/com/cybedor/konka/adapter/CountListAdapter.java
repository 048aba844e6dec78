/*
 * List adapter that renders group records as rows with a circular icon, a name, a distance label
 * and a notice. Rows reuse inflated views through a holder stored in the view tag. The distance
 * label is chosen from four string resources by range, and the last one is formatted with the
 * distance divided by 1000.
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
import com.cybedor.konka.bean.GroupInfoBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

/**
 * 地区内帐号Adapter
 * 
 * 
 */
public class CountListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Backing list held by reference; getCount reads its size on every call, so changes to the
	 * list show only after the adapter is notified.
	 */
	private ArrayList<GroupInfoBean> items;

	public CountListAdapter(Context context, ArrayList<GroupInfoBean> items) {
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
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupInfoBean information = items.get(position);
		CountListHolder h = null;
		// Child views are inflated and looked up once per new row; a recycled row gets its holder
		// back from the tag and skips findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.nearby_listview_item, null);
			h = new CountListHolder(this);
			h.image = (ImageView) convertView.findViewById(R.id.l_groupIcon);
			h.title = (TextView) convertView.findViewById(2131296265);
			h.count = (TextView) convertView
					.findViewById(R.id.l_groupTotalCount);
			h.description = (TextView) convertView.findViewById(R.id.l_notice);
			convertView.setTag(h);
		} else {
			h = (CountListHolder) convertView.getTag();
		}
		ImageDisplay.showCircle(h.image, position, information.getImage());
		h.title.setText(information.getName());
		// Thresholds are upper-exclusive: 99 uses the first label, 100 the second, 500 the third,
		// and 1000 or more the formatted label.
		long d = information.getDistance();
		if (d < 100) {
			h.count.setText(this.context.getString(R.string.str_dic));
		} else if (d < 500) {
			h.count.setText(this.context.getString(R.string.str_dic2));
		} else if (d < 1000) {
			h.count.setText(this.context.getString(R.string.str_dic3));
		}else if(d >= 1000){
			// Integer division truncates, so a distance of 2500 is formatted as 2 and 999 never
			// reaches this branch.
			h.count.setText(String.format(this.context.getString(R.string.str_dic4),d/1000));
		}
		h.description.setText(information.getNotice());

		return convertView;
	}

}
