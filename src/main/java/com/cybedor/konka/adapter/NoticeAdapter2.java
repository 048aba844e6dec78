/*
 * Binds UserBean items to contact_list_item2 rows that show a nickname, a status line, a portrait,
 * an employee flag and a sex icon. Row views are found once into a NoticeHolder stored as the view
 * tag. Every field is reset on each bind so recycled rows carry nothing over from earlier items.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class NoticeAdapter2 extends BaseAdapter {

	private ArrayList<UserBean> items;
	private Context context;

	public NoticeAdapter2(Context context, ArrayList<UserBean> items) {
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
		NoticeHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.contact_list_item2, null);
			holder = new NoticeHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.imageView);
			holder.titleText = (TextView) convertView.findViewById(R.id.titleText);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.subTitle);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.statusIcon);
			holder.flagIcon = (ImageView) convertView.findViewById(R.id.flagIcon);
			convertView.setTag(holder);
		} else {
			holder = (NoticeHolder) convertView.getTag();
		}
		holder.titleText.setText(items.get(position).getNick());// 设置联系人名称
		holder.subtitleText.setText(items.get(position).getStatus());// 当前联系人状态
		
		// 设置小标签，显示是不是系统人
		if("1".equals((items.get(position).getEmployeeFlag()))){
			holder.flagIcon.setVisibility(View.VISIBLE);
		}else{
			holder.flagIcon.setVisibility(View.GONE);
		}

		// 设置性别标识
		if (TextUtils.isEmpty(items.get(position).getSex())) {
			holder.statusIcon.setVisibility(View.INVISIBLE);
		} else {
			if (items.get(position).getSex().equals("1")) {
				holder.statusIcon.setVisibility(View.VISIBLE);
				holder.statusIcon.setImageResource(R.drawable.img_sex_man);
			} else if (items.get(position).getSex().equals("0")) {
				holder.statusIcon.setVisibility(View.VISIBLE);
				holder.statusIcon.setImageResource(R.drawable.img_sex_woman);
			} else {
				// 取值无法识别时，隐藏标识
				holder.statusIcon.setVisibility(View.INVISIBLE);
			}
		}
		ImageDisplay.showPlain(holder.image, position, items.get(position).getPortrait()); // 设置头像

		return convertView; // 返回视图
	}

}
