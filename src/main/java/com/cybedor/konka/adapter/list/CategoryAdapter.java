/*
 * List adapter that shows JobFilterItem names as category rows and marks one chosen row.
 * selectedPosition is set from outside and decides which row gets the selected colors, background
 * and right-hand icon. Every other row is drawn in the normal style. Rows are recycled through
 * CategoryHolder, so getView restyles each row on every call.
 */
package com.cybedor.konka.adapter.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.model.recruit.JobFilterItem;

import java.util.ArrayList;

/**
 * 功能描述：分类适配器
 */
public class CategoryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<JobFilterItem> items;
	/**
	 * -1 matches no row, since positions start at 0; after changing it, the list must be redrawn,
	 * for example with notifyDataSetChanged, before any row changes.
	 */
	public int selectedPosition = -1;// 选中的位置
	private Drawable selectedDrawable;// 被选中时绘制在文字右侧的小图标

	/**
	 * 构造方法
	 */
	public CategoryAdapter(Context context, ArrayList<JobFilterItem> items) {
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
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryHolder cateHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_category, null);
			cateHolder = new CategoryHolder(this);
			cateHolder.titleView = (TextView) convertView
					.findViewById(R.id.text_label);
			convertView.setTag(cateHolder);
		} else {
			cateHolder = (CategoryHolder) convertView.getTag();
		}
		// 被选中时绘制在文字右侧的小图标
		selectedDrawable = context.getResources().getDrawable(
				R.drawable.ic_category_choosed);
		JobFilterItem item = items.get(position);
		cateHolder.titleView.setText(item.getName());
		// Both branches set every style because a recycled view may still carry the last row's
		// look; with selectedPosition 2, row 2 gets the icon and row 0 has it cleared.
		if (selectedPosition == position) {
			cateHolder.titleView.setTextColor(context.getResources().getColor(
					R.color.category_item_selected_text));
			// 设置图片尺寸
			selectedDrawable.setBounds(0, 0,
					selectedDrawable.getMinimumWidth(),
					selectedDrawable.getMinimumHeight());
			// setCompoundDrawables draws using the drawable's bounds, so the setBounds call above
			// has to come first or the icon has no size.
			cateHolder.titleView.setCompoundDrawables(null, null,
					selectedDrawable, null);
			cateHolder.titleView.setBackgroundColor(context.getResources()
					.getColor(R.color.category_item_selected_bg));
		} else {
			cateHolder.titleView.setTextColor(context.getResources().getColor(
					R.color.category_item_normal_text));
			cateHolder.titleView.setBackgroundColor(context.getResources()
					.getColor(R.color.category_item_normal_bg));
			cateHolder.titleView.setCompoundDrawables(null, null, null, null);
		}
		return convertView;

	}
}
