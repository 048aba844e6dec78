/*
 * Supplies list rows for a list of QuestionBean items, one text label per item. getView inflates
 * question_category_item only when no recycled view is passed in. It caches the label in a
 * CategoryHolder2 stored as the view tag. On each bind it sets the label from the item's content,
 * wrapped in the format_image string when the item has an image.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.QuestionBean;

import java.util.ArrayList;

public class CategoryAdapter2 extends BaseAdapter {

	private ArrayList<QuestionBean> items;

	private Context context; // 应用上下文

	public CategoryAdapter2(Context context, ArrayList<QuestionBean> items) {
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
		CategoryHolder2 holder;
		if (null == convertView) {
			holder = new CategoryHolder2(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.question_category_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		} else {
			holder = (CategoryHolder2) convertView.getTag();
		}

		QuestionBean item = items.get(position);
		// An item with a non-empty image path has its content passed as the argument to the
		// format_image resource string; a null or empty path shows the content unchanged.
		if (!TextUtils.isEmpty(item.getImg())) {
			holder.label.setText(String.format(context.getString(R.string.format_image), item.getContent()));
		} else {
			holder.label.setText(item.getContent());
		}
		return convertView;
	}

}
