/*
 * Shows up to nine UploadImageBean thumbnails in photo_list_item cells, each with a delete button.
 * An item whose thumb path is "add" renders as an add tile with its delete button hidden. Taps on
 * a delete button reach the PhotoActionListener given to setListener, carrying the cell's
 * position.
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
import com.cybedor.konka.bean.UploadImageBean;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class PhotoGridAdapter2 extends BaseAdapter {
	PhotoActionListener listener;

	ArrayList<UploadImageBean> items;

	private Context context;
	private RelativeLayout.LayoutParams layoutParams;

	public PhotoGridAdapter2(Context context, int screenWidth, ArrayList<UploadImageBean> items) {
		this.context = context;
		this.items = items;
		// One LayoutParams instance, screenWidth wide and 10dp less in height, is applied to every
		// cell's image: if dip2px gives 20 for a screenWidth of 300, each image is 300 by 280.
		this.layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth - DensityUtil.dip2px(context, 10));
	}

	public void setListener(PhotoActionListener listener) {
		this.listener = listener;
	}

	// 最多显示 9 项
	@Override
	public int getCount() {
		// With 12 items this gives 9 cells, while with 4 it gives 4.
		return items.size() < 9 ? items.size() : 9;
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
		PhotoHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.photo_list_item, null);
			holder = new PhotoHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.photoView);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.deleteButton);
			holder.image.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (PhotoHolder) convertView.getTag();
		}

		// The thumb path must be non-null, since equals is called on it.
		if (items.get(position).getThumPath().equals("add")) {
			holder.image.setImageResource(R.drawable.img_default_add);
			holder.deleteButton.setVisibility(View.GONE);
		} else {
			holder.deleteButton.setVisibility(View.VISIBLE);
			ImageDisplay.showCropped(holder.image, position, items.get(position).getThumPath(), ImageView.ScaleType.CENTER_CROP);
		}

		// A new listener is set on every bind, so a recycled cell reports its current position
		// rather than the one it was created for.
		holder.deleteButton.setOnClickListener(new PhotoClickListener(this, position));

		return convertView;
	}

}
