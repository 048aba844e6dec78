/*
 * List adapter for group members grouped by head pinyin, with a section header on the first row of
 * each group, a new-employee badge and a check icon for multi-selection. Selection lives in
 * selectedItems keyed by row position. showBadge controls whether the check icons are visible.
 * Both fields are public, and a change appears after the adapter is notified. The pinyin index is
 * built in the constructor, and buildIndex must be called again whenever the list changes. The two
 * check bitmaps are decoded once and shared by all rows.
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
import com.cybedor.konka.bean.GroupMemberBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectableListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<GroupMemberBean> items;
	/**
	 * Public, live map from each pinyin key to the first row that carries it, filled by
	 * buildIndex.
	 */
	public HashMap<String, Integer> indexByKey = new HashMap<String, Integer>();
	private Bitmap checkedBitmap;
	private Bitmap uncheckedBitmap;
	
	/**
	 * 记录已选择项
	 */
	public HashMap<Integer, GroupMemberBean> selectedItems = new HashMap<Integer, GroupMemberBean>();
	
	/**
	 * 显示角标
	 */
	public boolean showBadge;

	private ListView listView;

	public SelectableListAdapter(Context context,
			ArrayList<GroupMemberBean> items, ListView listView) {
		super();
		this.context = context;
		this.items = items;
		this.listView = listView;

		this.showBadge = false;

		// Decoded once here so getView only swaps in a shared bitmap instead of decoding one per
		// row.
		this.checkedBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_public_account_organize_sign_normal_red);
		this.uncheckedBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_public_account_organize_sign_disabled_gray);
		
		// 多选
		this.selectedItems.clear();
		// Must run after items is assigned, since it reads that list.
		this.buildIndex();
	}

	private boolean isFirstAt(String key, int position) {
		// No key is excluded here, so every pinyin group gets a header. The Integer is unboxed for
		// ==, so large positions still compare by value.
		return this.indexByKey.containsKey(key)
				&& this.indexByKey.get(key) == position;
	}

	public void buildIndex() {
		this.indexByKey.clear();
		for (int i = 0; i < this.items.size(); i++) {
			// Keeps the first position for each key, and a key seen again later gets no header.
			// Example: A, A, B maps A to 0 and B to 2.
			if (!this.indexByKey.containsKey(this.items.get(i).getHeadPinyin())) {
				this.indexByKey.put(this.items.get(i).getHeadPinyin(), i);
			}
		}
	}

	@Override
	public int getCount() {
		return this.items.size();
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
		SelectableListHolder h = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.organize_listview_item, null);
			h = new SelectableListHolder(this);
			h.selectedOverlay = convertView.findViewById(2131297033);
			h.code = (TextView) convertView.findViewById(R.id.group_code);
			h.title = (TextView) convertView.findViewById(2131297011);
			h.subtitle = (TextView) convertView.findViewById(R.id.group_subtitle);
			h.image = (ImageView) convertView.findViewById(2131297007);
			h.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			h.newBadge = (ImageView) convertView.findViewById(R.id.new_badge);
			convertView.setTag(h);
		} else {
			h = (SelectableListHolder) convertView.getTag();
		}

		GroupMemberBean information = this.items.get(position);

		h.title.setText(information.getSignature());
		String key = information.getHeadPinyin();
		
		//新员工标识
		if("1".equals(information.getEmployeeFlag())){
			h.newBadge.setVisibility(View.VISIBLE);
		}else{
			h.newBadge.setVisibility(View.GONE);
		}
		// Rows are bound independently, so the header check runs for each row and does not depend
		// on the row above it.
		if (this.isFirstAt(key, position)) {
			h.selectedOverlay.setVisibility(View.VISIBLE);
			h.code.setText(key);
		} else {
			h.selectedOverlay.setVisibility(View.GONE);
		}

		// INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
		// selection mode is toggled.
		if (this.showBadge) {
			h.checkIcon.setVisibility(View.VISIBLE);
		} else {
			h.checkIcon.setVisibility(View.INVISIBLE);
		}

		// Selections are keyed by position, so if the list is reordered or filtered, the marks
		// stay on the same indexes rather than following the members.
		if (this.selectedItems.containsKey(position)) {
			h.checkIcon.setImageBitmap(this.checkedBitmap);
		} else {
			h.checkIcon.setImageBitmap(this.uncheckedBitmap);
		}

		h.subtitle.setText(information.getUserNick());

		ImageDisplay.showPlain(h.image, position, information.getPortrait());

		return convertView;
	}

}
