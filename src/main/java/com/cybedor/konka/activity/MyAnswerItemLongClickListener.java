/*
 * A long press on an answer row asks for confirmation before deleting. The confirm handler gets
 * the raw row position and does the index shift itself.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class MyAnswerItemLongClickListener implements OnItemLongClickListener {
	
	final MyAnswerActivity activity;
	
	MyAnswerItemLongClickListener(MyAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The dialog has no title, only the delete confirmation text.
		DialogHelper.showMessageDialog(activity, null, activity.getString(R.string.confirm_delete_answer), new MyAnswerDeleteConfirmListener(this, position));
		// Returning true consumes the long press, so no normal item click fires.
		return true;
	}

}
