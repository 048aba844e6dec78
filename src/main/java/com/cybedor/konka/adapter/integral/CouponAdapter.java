/*
 * Binds a list of IntegralItem records to coupon rows in a list view, reusing recycled row views
 * through a CouponViewHolder stored as the view's tag. Each row shows a thumbnail, the merchant
 * name, the redeem code, a description with a fallback and the item's getCrtTm value. It also
 * gives the row layout a CouponClickListener.
 */
package com.cybedor.konka.adapter.integral;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.model.integral.IntegralItem;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class CouponAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * The caller's list is assigned without copying, so getCount and getView see later changes to
	 * it.
	 */
	private ArrayList<IntegralItem> items;
	
	public CouponAdapter(Context context, ArrayList<IntegralItem> items) {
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
		CouponViewHolder holder;
		// Only a fresh row pays for inflation and the findViewById lookups; a recycled row reuses
		// the holder it was tagged with.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.coupon_item_layout, null);
			holder = new CouponViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.exchange_item_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.exchange_subtitle);
			holder.remarkText = (TextView) convertView.findViewById(R.id.coupon_date);
			holder.statusText = (TextView) convertView.findViewById(R.id.chat_conversation_amount);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.coupon_item_layout);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}

		IntegralItem item = items.get(position);
		ImageDisplay.showThumbnail(holder.imageView, position, item.getIco(),
				ImageView.ScaleType.FIT_XY, false);
		holder.titleText.setText(item.getMerchName());
		holder.subtitleText.setText(item.getRedeemCode());
		// An empty or null description shows "无" instead, and the text is set either way so a
		// reused row never keeps the previous item's description.
		holder.remarkText.setText(TextUtils.isEmpty(item.getDescription()) ? "无" : item.getDescription());
		holder.statusText.setText(item.getCrtTm());
		// A new listener is attached on every bind, replacing the one set for the row's previous
		// position.
		holder.rowLayout.setOnClickListener(new CouponClickListener(this));
		return convertView;
	}

}
