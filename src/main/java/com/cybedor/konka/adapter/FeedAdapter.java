/*
 * Binds GroupBean2 items to contact_list_item2 rows that show a name, a description and a
 * portrait. Each new row's views are looked up once into a FeedHolder kept as the view tag.
 * Recycled rows reuse that holder and only get their text and image reset for the new position.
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
import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.ImageLoader2;

import java.util.ArrayList;

public class FeedAdapter extends BaseAdapter {

	private ArrayList<GroupBean2> items; // 内容数据
	private Context context; // 应用上下文
	private ImageLoader2 animationParams; // 图片加载参数

	public FeedAdapter(Context context,
			ArrayList<GroupBean2> items) {
		this.context = context;
		this.items = items;
		animationParams = new ImageLoader2(1, R.drawable.share_default_img, 0,
				10000);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.contact_list_item2, null);
			holder = new FeedHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.imageView);
			holder.title = (TextView) convertView
					.findViewById(R.id.titleText);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.subTitle);
			convertView.setTag(holder);
		} else {
			holder = (FeedHolder) convertView.getTag();
		}

		// Title, subtitle and portrait are all reset on every bind, because a recycled row still
		// shows the previous item's data; the portrait goes to ImageDisplay.showCircle together
		// with the position.
		holder.title.setText(items.get(position).getNaturalName());
		holder.subtitle.setText(items.get(position).getDescription());
		ImageDisplay.showCircle(holder.image, position,
				items.get(position).getPortrait());// 设置头像
		return convertView; // 返回视图
	}

}
