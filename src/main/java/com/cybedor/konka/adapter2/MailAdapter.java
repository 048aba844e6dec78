/*
 * Binds SimpleValueBean records to mail category rows, reusing row views through a MailViewHolder
 * tag. Each row shows the bean's value as its title and a count text.
 */
package com.cybedor.konka.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.model.chat.SimpleValueBean;

import java.util.ArrayList;

public class MailAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * The constructor always replaces this initial empty list with its argument.
	 */
	private ArrayList<SimpleValueBean> items = new ArrayList<SimpleValueBean>(); 
	
	public MailAdapter(Context context, ArrayList<SimpleValueBean> items) {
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
		MailViewHolder holder;
		// Inflation and the three lookups run only for a new row; recycled rows take their holder
		// from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mail_item_layout, null);
			holder = new MailViewHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.countText = (TextView) convertView.findViewById(R.id.unread_item);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.mail_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (MailViewHolder) convertView.getTag();
		}

		SimpleValueBean svb = items.get(position);
		holder.titleText.setText(svb.getValue());
		// The count text is the constant "1" for every row, whatever the bean holds.
		holder.countText.setText("1");
		return convertView;
	}
}
