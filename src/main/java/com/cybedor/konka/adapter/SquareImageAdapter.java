/*
 * Shows images from a URL array in equally sized cells, recycling answer_detail_img views through
 * a SquareImageHolder kept in the view tag. Every ImageView shares one LayoutParams instance built
 * in the constructor.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ImageDisplay;

public class SquareImageAdapter extends BaseAdapter {
	private Context context;
	private String[] urls;
	private RelativeLayout.LayoutParams layoutParams;

	public SquareImageAdapter(Context context, int width, String[] urls) {
		this.context = context;
		this.urls = urls;

		// Height is width minus DensityUtil.dip2px(context, 7.0F); if that returns 14, a width of
		// 300 gives a 300 by 286 cell.
		layoutParams = new RelativeLayout.LayoutParams(width, width
				- DensityUtil.dip2px(context, 7.0F));
	}

	@Override
	public int getCount() {
		return urls.length;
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
		SquareImageHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.answer_detail_img, null);
			holder = new SquareImageHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.answer_detail_img);
			// Params are set only when a cell is created; a recycled cell keeps them.
			holder.imageView.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (SquareImageHolder) convertView.getTag();
		}
		// The url is loaded on every bind, with the position passed to ImageDisplay.
		ImageDisplay.show(holder.imageView, position, urls[position]);
		return convertView;
	}
}
