/*
 * Lists PhoneContactBean entries by name with a status label whose text and colour depend on the
 * contact's state. Rows are recycled through a StatusViewHolder.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.PhoneContactBean;

import java.util.ArrayList;

public class StatusAdapter extends BaseAdapter {

	private ArrayList<PhoneContactBean> items;

	private Context context;
	
	public StatusAdapter(Context context, ArrayList<PhoneContactBean> items) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		StatusViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_status, null);
			holder = new StatusViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.statusView = (TextView) convertView.findViewById(R.id.statusView);
			convertView.setTag(holder);
		} else {
			holder = (StatusViewHolder) convertView.getTag();
		}
		PhoneContactBean item = items.get(position);
		holder.titleView.setText(items.get(position).getName());
		// States 1, 2 and 3 each set their own string and colour. State 2 reuses the login
		// placeholder colour.
		switch (item.getState()) {
		case 1:
			holder.statusView.setText(context.getString(R.string.status_1));
		    holder.statusView.setTextColor(context.getResources().getColor(R.color.status_1));
			break;
		case 2:
			holder.statusView.setText(context.getString(R.string.status_2));
		    holder.statusView.setTextColor(context.getResources().getColor(R.color.login_edittext_placeholder_font_color));
			break;
		case 3:
			holder.statusView.setText(context.getString(R.string.status_3));
		    holder.statusView.setTextColor(context.getResources().getColor(R.color.status_3));
			break;
		// Any other state leaves the status view's text and colour as the view last had them.
		default:
			break;
		}
		return convertView;
	}
}
