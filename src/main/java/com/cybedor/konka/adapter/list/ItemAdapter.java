/*
 * Adapter for the function list: each FunctionBean row shows its image through ImageDisplay, its
 * flag text as the name, and its description. A fresh ItemClickListener is attached on every bind,
 * so a recycled row always opens the bean now at its position.
 */
package com.cybedor.konka.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

/**
 * 功能描述：功能列表项适配器
 */
public class ItemAdapter extends BaseAdapter {

	/**
	 * Package-private so ItemClickListener can read the list and the context through its adapter
	 * reference.
	 */
	ArrayList<FunctionBean> items;
	Context context;

	/**
	 * 构造方法
	 */
	public ItemAdapter(Context context, ArrayList<FunctionBean> items) {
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

		ItemHolder imageHolder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_function, null);
			imageHolder = new ItemHolder(this);
			imageHolder.imageView = (ImageView) convertView
					.findViewById(R.id.image);
			imageHolder.nameView = (TextView) convertView
					.findViewById(R.id.title);
			imageHolder.descriptionView = (TextView) convertView
					.findViewById(R.id.descriptor);
			convertView.setTag(imageHolder);
		} else {
			imageHolder = (ItemHolder) convertView.getTag();
		}

		FunctionBean item = items.get(position);

		ImageDisplay.show(imageHolder.imageView, position, item.getImage());
		imageHolder.nameView.setText(item.getFlag());
		imageHolder.descriptionView.setText(item.getDesc());

		// Set on each call rather than once at inflation, because the row's position and bean
		// change when the view is reused.
		convertView.setOnClickListener(new ItemClickListener(this, position,
				item));
		return convertView;
	}
}
