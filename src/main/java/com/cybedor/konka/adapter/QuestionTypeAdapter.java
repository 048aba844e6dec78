/*
 * Lists question type names, with selectedPosition marking one row and -1 meaning none. The
 * selected row, and the last row when showLastLabel is false, show empty text. removeSelected,
 * addType and setSelectedPosition each call notifyDataSetChanged, and getView inflates a new cell
 * on every call instead of reusing convertView.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.QuestionTypeBean;

import java.util.List;

public class QuestionTypeAdapter extends BaseAdapter {

	private Context context;
	public List<QuestionTypeBean> types;
	private TextView itemText;
	boolean showLastLabel = true;
	public int selectedPosition = -1;

	public QuestionTypeAdapter(Context context, List<QuestionTypeBean> types) {
		this.context = context;
		this.types = types;
	}

	/**
	 * Returns null for a null or empty list; otherwise a position outside the list throws
	 * IndexOutOfBoundsException.
	 */
	public QuestionTypeBean getType(int position) {
		if (types != null && types.size() != 0) {
			return types.get(position);
		}
		return null;
	}

	/**
	 * Needs a valid selection first: selectedPosition is an int, so remove(int) removes by index,
	 * and with -1 it throws IndexOutOfBoundsException.
	 */
	public void removeSelected() {
		types.remove(selectedPosition);
		selectedPosition = -1;
		notifyDataSetChanged();
	}

	public void addType(QuestionTypeBean type) {
		types.add(type);
		notifyDataSetChanged();
	}

	public void setShowLastLabel(boolean show) {
		this.showLastLabel = show;
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return types == null ? 0 : types.size();
	}

	@Override
	public Object getItem(int position) {
		return getType(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(
				R.layout.question_type_cell, null);
		itemText = (TextView) convertView.findViewById(R.id.item_content);
		QuestionTypeBean type = getType(position);
		itemText.setText(type.getTypeName());
		// With four types and showLastLabel false, row 3 is blanked.
		if (!showLastLabel && position == (types.size() - 1)) {
			itemText.setText("");
		}
		
		if (selectedPosition == position) {
			itemText.setText("");
		}

		return convertView;
	}

}
