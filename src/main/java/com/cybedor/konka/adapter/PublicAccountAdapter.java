/*
 * Lists public accounts as a logo and a name. It inflates public_account_cell only when no view is
 * recycled, and caches the two views in a PublicAccountHolder set as the view's tag. The list is
 * stored by reference, so the caller's later changes show after notifyDataSetChanged.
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

public class PublicAccountAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<PublicAccountBean> accounts;

	public PublicAccountAdapter(Context context,
			ArrayList<PublicAccountBean> accounts) {
		this.context = context;
		this.accounts = accounts;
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
		PublicAccountHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.public_account_cell, null);
			holder = new PublicAccountHolder(this);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.public_account_logo);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.public_account_name);
			convertView.setTag(holder);
		} else {
			holder = (PublicAccountHolder) convertView.getTag();
		}

		// Both views are rebound on every call, since a recycled cell still shows the previous
		// account; the position goes to ImageDisplay with the logo.
		ImageDisplay.showFixedSize(holder.logoView, position, accounts.get(position).getPublicLogo());
		holder.nameView.setText(accounts.get(position).getPublicName());
		return convertView;
	}
}
