/*
 * Binds IntegralItem records to exchange rows showing a thumbnail, the merchant name, the integral
 * amount and an exchange button, reusing row views through an ExchangeViewHolder tag. The button's
 * ExchangeButtonListener carries the item at the row's current position. It reads this adapter's
 * context to show a dialog or open the confirm screen.
 */
package com.cybedor.konka.adapter.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.model.integral.IntegralItem;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class ExchangeAdapter extends BaseAdapter {
	
	/**
	 * Package-private so that ExchangeButtonListener can read it to build dialogs, look up strings
	 * and start activities.
	 */
	Context context;
	
	private ArrayList<IntegralItem> items;
	
	public ExchangeAdapter(Context context, ArrayList<IntegralItem> items) {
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
		ExchangeViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.exchange_item_layout, null);
			holder = new ExchangeViewHolder(this);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.exchange_item_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.exchange_subtitle);
			holder.exchangeButton = (Button) convertView.findViewById(R.id.card_button_exchange);
			convertView.setTag(holder);
		} else {
			holder = (ExchangeViewHolder) convertView.getTag();
		}

		IntegralItem integralItem = items.get(position);
		ImageDisplay.showThumbnail(holder.iconImage, position, integralItem.getIco(),
                ImageView.ScaleType.FIT_XY, false);
		holder.titleText.setText(integralItem.getMerchName());
		holder.subtitleText.setText(integralItem.getIntegralNum());
		
		// A new listener is built on every bind because it captures the item; keeping the old one
		// would act on the item a recycled row showed before.
		holder.exchangeButton.setOnClickListener(new ExchangeButtonListener(this, integralItem));
		convertView.setOnClickListener(new ExchangeRowListener(this));
		return convertView;
	}

}
