/*
 * Lists public accounts from a search, each as a logo and a name in the search_public_acc_cell
 * layout. Views are recycled through a PublicAccountListHolder kept in the tag, and the list
 * passed in is stored by reference, not copied.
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
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class PublicAccountListAdapter extends BaseAdapter {
	private ArrayList<PublicAccountBean> accounts;
	private Context context;

	public PublicAccountListAdapter(Context context,
			ArrayList<PublicAccountBean> list) {
		this.accounts = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PublicAccountListHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.search_public_acc_cell, null);
			holder = new PublicAccountListHolder(this);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.search_public_acc_logo);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.search_public_acc_name);
			convertView.setTag(holder);
		} else {
			holder = (PublicAccountListHolder) convertView.getTag();
		}

		// The bean is fetched once and both views are rebound, because a recycled cell still shows
		// the previous account.
		PublicAccountBean publicAccountBean = accounts.get(position);
		ImageDisplay.showFixedSize(holder.logoView, position, publicAccountBean.getPublicLogo());
		holder.nameView.setText(publicAccountBean.getPublicName());

		return convertView;
	}
}
