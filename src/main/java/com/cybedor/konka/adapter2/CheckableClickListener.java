/*
 * Handles a click on a row of CheckableListAdapter. It flips the row's GroupSetting enabled flag,
 * asks the adapter to redraw and records the row index as the adapter's selected position.
 */
package com.cybedor.konka.adapter2;

import android.view.View;

import com.cybedor.konka.model.chat.GroupSetting;

class CheckableClickListener implements View.OnClickListener {

	final CheckableListAdapter adapter;
	final GroupSetting item;
	final int position;

	CheckableClickListener(CheckableListAdapter adapter,
			GroupSetting item, int position) {
		super();
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 选中/取消选择
		item.setEnabled(item.isEnabled() ? false : true);
		// The redraw makes the row's icon match the new enabled state.
		adapter.notifyDataSetChanged();
		adapter.selectedPosition = position;
	}
}
