/*
 * Binds QuestionTypeBean items to share_topic_tag_item rows, showing each type name on a
 * background colored from the item's color string.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.QuestionTypeBean;

import java.util.ArrayList;

public class TagListAdapter extends BaseAdapter {

	private ArrayList<QuestionTypeBean> items;
	private Context context;

	public TagListAdapter(Context context, ArrayList<QuestionTypeBean> items) {
		this.items = items;
		this.context = context;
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
		TagHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.share_topic_tag_item, null);
			holder = new TagHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.tagView);
			convertView.setTag(holder);
		} else {
			holder = (TagHolder) convertView.getTag();
		}

		// 颜色格式为 "r,g,b"
		if(!TextUtils.isEmpty(items.get(position).getColor())){
			String[] colors = items.get(position).getColor().split(",");
			holder.textView.setBackgroundColor(Color.argb(255, Integer.parseInt(colors[0]), Integer.parseInt(colors[1]), Integer.parseInt(colors[2])));
		}
		holder.textView.setText(items.get(position).getTypeName());
		return convertView;
	}

}
