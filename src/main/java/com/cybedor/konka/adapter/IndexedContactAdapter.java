/*
 * Binds ContactBean3 items to contact rows grouped by head character, with a header above the
 * first row of each group. rebuildIndex records in indexByKey the first position of each head
 * character, and getView compares each row's position with that map to decide whether to show the
 * header. Row checkmarks come from the public selected map keyed by position, so callers change
 * selection by editing that map. rebuildIndex must run again whenever items change, or headers
 * land on the wrong rows.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;
import java.util.HashMap;

public class IndexedContactAdapter extends BaseAdapter {

	private ArrayList<ContactBean3> items;
	/**
	 * Maps each head character to the lowest position holding it; filled only by rebuildIndex.
	 */
	public HashMap<String, Integer> indexByKey = new HashMap<String, Integer>();

	private ListView listView;
	private Context context;
	private Bitmap checkedIcon;
	private Bitmap uncheckedIcon;
	/**
	 * Checked positions; only the keys are read when binding, and the stored beans are not.
	 */
	public HashMap<Integer, ContactBean3> selected = new HashMap<Integer, ContactBean3>();

	public IndexedContactAdapter(Context context, ArrayList<ContactBean3> items, ListView listView) {
		this.context = context;
		this.items = items;
		this.listView = listView;
		checkedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_select_true);
		uncheckedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_select_false);
		selected.clear();
		rebuildIndex();
	}

	/**
	 * True only when position equals the recorded first position for headChar; a character missing
	 * from the map gives false.
	 */
	private boolean isFirstIndex(String headChar, int position) {
		if (indexByKey.containsKey(headChar)) {
			// 不为空
			if (indexByKey.get(headChar) == position) {
				// 同一位置下标 表示该字符第一次出现的位置
				return true;
			}
		}

		return false;
	}

	/**
	 * Walks items in order and keeps only the first position seen per head character: for head
	 * chars A, A, B the map becomes A to 0 and B to 2, so headers show at rows 0 and 2. Each item
	 * is also traced with its position.
	 */
	public void rebuildIndex() {
		indexByKey.clear();
		for (int i = 0; i < items.size(); i++) {

			// 缓存分组索引
			if (indexByKey.containsKey(items.get(i).getHeadChar())) {
			} else {
				indexByKey.put(items.get(i).getHeadChar(), i);
			}

			CrashLogger.trace(i + "::" + items.get(i).toString());
		}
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
		ContactHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.contact_list_item, null);
			holder = new ContactHolder(this);
			holder.header = convertView.findViewById(R.id.header);
			holder.titleText = (TextView) convertView.findViewById(R.id.indexText);
			holder.valueText = (TextView) convertView.findViewById(R.id.valueText);
			holder.detailText = (TextView) convertView.findViewById(R.id.detailText);
			holder.checkedIcon = (ImageView) convertView.findViewById(R.id.checkedIcon);
			holder.icon = (ImageView) convertView.findViewById(R.id.iconView);
			holder.flagIcon = (ImageView) convertView.findViewById(R.id.contactFlagIcon);
			convertView.setTag(holder);
		} else {
			holder = (ContactHolder) convertView.getTag();
		}

		if (isFirstIndex(items.get(position).getHeadChar(), position)) {
			holder.header.setVisibility(View.VISIBLE);
			holder.titleText.setText(items.get(position).getHeadChar());
		} else {
			holder.header.setVisibility(View.GONE);
		}

		// An empty nickname falls back to the account; the nickname must be non-null, since equals
		// is called on it.
		if (!items.get(position).getNickName().equals("")) {
			holder.valueText.setText(items.get(position).getNickName());
		} else {
			holder.valueText.setText(items.get(position).getAccount());
		}
		if (selected.containsKey(position)) {
			holder.checkedIcon.setImageBitmap(checkedIcon);
		} else {
			holder.checkedIcon.setImageBitmap(uncheckedIcon);
		}
		
		// 设置小标签，显示是不是系统人
		if("1".equals((items.get(position).getEmployeeFlag()))){
			holder.flagIcon.setVisibility(View.VISIBLE);
		}else{
			holder.flagIcon.setVisibility(View.GONE);
		}

		holder.detailText.setText(items.get(position).getSignature());
		ImageDisplay.showPlain(holder.icon, position, items.get(position).getPortrait());

		return convertView;
	}

}
