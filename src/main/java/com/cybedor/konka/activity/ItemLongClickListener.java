/*
 * Shows a delete confirmation for a long-pressed row. The tapped position is kept in a
 * DeleteConfirmListener, and nothing is removed until the user confirms.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final MyCollectActivity activity;
	
	ItemLongClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		DialogHelper.showMessageDialog(activity, null, 
				activity.getString(R.string.delete_confirm_message), new DeleteConfirmListener(this, position));
		// true consumes the long press, so no normal click follows it.
		return true;
	}

}
