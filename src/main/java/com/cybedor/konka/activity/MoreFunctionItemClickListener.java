/*
 * Flips the checked flag of the tapped function and redraws the grid, so each tap toggles
 * selection.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class MoreFunctionItemClickListener implements OnItemClickListener {
	
	final MoreFunctionActivity activity;
	
	MoreFunctionItemClickListener(MoreFunctionActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes functions directly, with no header offset.
		activity.functions.get(position).setCheck(!activity.functions.get(position).isCheck());
		activity.adapter.notifyDataSetChanged();
	}
	
	

}
