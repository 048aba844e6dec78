/*
 * Shows staff rows grouped by head character. buildIndex records the first position of each head
 * character, and getView shows the group header only on that row. Rows whose head character equals
 * the selected_friends string show an add icon, picked by whether the staff member's department
 * matches the current user's; other rows load the portrait and show the more icon. Action icon
 * clicks go to refreshListener. The list is held by reference, so buildIndex must run again after
 * it changes.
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
import com.cybedor.konka.bean.StaffBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;
import java.util.HashMap;

public class EmployeeAdapter extends BaseAdapter {
	private Context context;
	public HashMap<String, Integer> indexMap = new HashMap<String, Integer>();
	private ArrayList<StaffBean> staffs;
	AdapterRefreshListener refreshListener;

	/**
	 * 根据map判断，position是否为该首字母分组第一次出现的位置
	 */
	private boolean isFirstOccurrence(String headStr, int position) {
		// get returns an Integer that == unboxes against the int position, so this compares
		// values; containsKey keeps a missing key from unboxing null.
		return indexMap.containsKey(headStr) &&  indexMap.get(headStr)==position;
	}

	/**
	 * Assumes the list is sorted by head character. For A, A, B, A the map holds A at 0 and B at
	 * 2, so the row at 3 gets no header.
	 */
	public void buildIndex() {
		indexMap.clear();
		for (int i = 0; i < staffs.size(); i++) {
			if (!indexMap.containsKey(staffs.get(i).getHeadChar())) {
				indexMap.put(staffs.get(i).getHeadChar(), i);
			}
		}
	}

	public EmployeeAdapter(Context context, ArrayList<StaffBean> staffs) {
		this.context = context;
		this.staffs = staffs;
		buildIndex();
	}

	public void setRefreshListener(AdapterRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public int getCount() {
		return staffs.size();
	}

	@Override
	public Object getItem(int position) {
		return staffs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmployeeViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.employee_item, null);
			holder = new EmployeeViewHolder(this);
			holder.headerText = (TextView) convertView
					.findViewById(R.id.employee_header);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.employee_name);
			holder.signatureText = (TextView) convertView
					.findViewById(R.id.employee_label);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.employee_avatar);
			holder.moreIcon = (ImageView) convertView
					.findViewById(R.id.employee_more);
			holder.divider = convertView.findViewById(R.id.header_line);
			holder.actionIcon = (ImageView) convertView
					.findViewById(R.id.employee_action);
			convertView.setTag(holder);
		} else {
			holder = (EmployeeViewHolder) convertView.getTag();
		}

		// Divider and signature visibility are reset on every bind, because a recycled row may
		// still carry another staff member's state.
		holder.divider.setVisibility(View.GONE);
		StaffBean staff = staffs.get(position);
		holder.signatureText.setVisibility(View.VISIBLE);
		String headChar = staff.getHeadChar();
		
		// Matched against the localized string resource, so this special group depends on the
		// current language's text.
		if (headChar.equals(context.getString(R.string.selected_friends))) {
			holder.moreIcon.setVisibility(View.GONE);
			// Staff from another department get employee_add and a visible divider; staff from the
			// user's own department get the selector icon.
			if (!staff.getDepartmentId().equals(
					TApplication.getCurrentUser().getDepartmentsId())) {
				holder.avatarView.setImageResource(R.drawable.employee_add);
				holder.divider.setVisibility(View.VISIBLE);
			} else {
				holder.avatarView.setImageResource(R.drawable.selctor_contacts_add);
				holder.divider.setVisibility(View.GONE);
			}
		} else {
			holder.moreIcon.setVisibility(View.VISIBLE);
			// The row position is passed to ImageDisplay along with the portrait.
			ImageDisplay.showPlain(holder.avatarView, position,
					staff.getPortrait());
		}

		if (isFirstOccurrence(headChar, position)) {
			holder.headerText.setVisibility(View.VISIBLE);
			holder.headerText.setText(staffs.get(position).getHeadChar());
		} else {
			holder.headerText.setVisibility(View.GONE);
		}

		holder.nameText.setText(staffs.get(position).getName());
		holder.signatureText.setText(staffs.get(position).getSignature());
		// A new listener is attached on each bind; it carries no row data, so the receiver sees
		// only the clicked icon view.
		holder.actionIcon.setOnClickListener(new EmployeeActionClickListener(this));

		return convertView;
	}
}
