/*
 * Turns a long press on a collect row into a confirmation dialog. The position is kept in an
 * AnswerDeleteConfirmListener, so the delete runs only after the user confirms.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class AnswerItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final MyCollectActivity activity;
	
	AnswerItemLongClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		DialogHelper.showMessageDialog(activity, null, 
				activity.getString(R.string.delete_confirm_message), new AnswerDeleteConfirmListener(this, position));
		return true;
	}

}
