/*
 * Binds IntegralItem records to points rows showing the source name and a signed points value,
 * reusing row views through a PointsViewHolder tag. Each row also gets a PointsClickListener.
 */
package com.cybedor.konka.adapter.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.model.integral.IntegralItem;

import java.util.ArrayList;

public class PointsAdapter extends BaseAdapter {
	
	private Context context;

	private ArrayList<IntegralItem> items;
	
	public PointsAdapter(Context context, ArrayList<IntegralItem> items) {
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
		PointsViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.points_item_layout, null);
			holder = new PointsViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.title);
			holder.pointsText = (TextView) convertView.findViewById(R.id.points_value);
			convertView.setTag(holder);
		} else {
			holder = (PointsViewHolder) convertView.getTag();
		}

		IntegralItem item = items.get(position);
		holder.nameText.setText(item.getFromSource());
		// 设置积分状态
		int status = Integer.parseInt(item.getIntegral());
		// Positive values get the red colour and a plus sign, so "50" shows "+50". Zero or
		// negative values such as "-20" show as given, in green. Colour and text are set in both
		// branches so a reused row does not keep the other state.
		if (status > 0) {
			holder.pointsText.setTextColor(context.getResources().getColor(R.color.red_integral));
			holder.pointsText.setText("+"+item.getIntegral());
		} else {
			holder.pointsText.setTextColor(context.getResources().getColor(R.color.green_integral));
			holder.pointsText.setText(item.getIntegral());
		}
		convertView.setOnClickListener(new PointsClickListener(this));
		return convertView;
}

}
