/*
 * Shows nearby members as list rows, each with a portrait, nickname, sex badge, employee flag,
 * distance label and affiliation text. getView recycles rows through NewsViewHolder and fills each
 * one from the MemberInfoBean at that position.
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
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class NewsListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MemberInfoBean> items;
	public NewsListAdapter(Context context,ArrayList<MemberInfoBean> items){
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every row, so callers must index the
		// list themselves.
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberInfoBean bean = items.get(position);
		NewsViewHolder holder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_news_list, null);
			holder = new NewsViewHolder(this);
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.badge = (ImageView)convertView.findViewById(R.id.badge);
			// The distance text goes into the view with id distance, which the holder keeps as
			// time.
			holder.time = (TextView)convertView.findViewById(R.id.distance);
			holder.content = (TextView)convertView.findViewById(R.id.content);
			holder.newFlag = (ImageView)convertView.findViewById(R.id.new_flag);
			convertView.setTag(holder);
		}else {
			holder = (NewsViewHolder)convertView.getTag();
		}
		ImageDisplay.showPlain(holder.icon, position, bean.getPortrait());
		holder.title.setText(bean.getNick());
		// Sex "0" selects the female tag; any other value, including null, selects the male tag.
		if("0".equals(bean.getSex())) {
			holder.badge.setImageResource(R.drawable.icon_name_tag_female);
		}else {
			holder.badge.setImageResource(R.drawable.icon_name_tag_male);
		}
		if("1".equals(bean.getEmployeeFlag())) {
			holder.newFlag.setVisibility(View.VISIBLE);
		}else {
			holder.newFlag.setVisibility(View.GONE);
		}
		// Distance bands: under 100 uses the unknown text, 100 to 499 the nearby text and 500 to
		// 999 the meter text. At 1000 or more, txt_distance is filled with whole thousands by
		// integer division, so 2500 shows 2.
		long distance = bean.getDistance();
		if (distance < 100) {
			holder.time.setText(context.getString(R.string.txt_distance_unknown));
		}else if (distance < 500) {
			holder.time.setText(context.getString(R.string.txt_distance_nearby));
		}else if (distance < 1000) {
			holder.time.setText(context.getString(R.string.txt_distance_meter));
		}else if (distance >= 1000) {
			holder.time.setText(String.format(context.getString(R.string.txt_distance), distance/1000));
		}
		holder.content.setText(bean.getAffiliation());
		return convertView;
	}
}
