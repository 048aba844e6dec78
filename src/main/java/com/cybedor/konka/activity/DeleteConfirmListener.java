/*
 * Runs the confirmed delete for a long-pressed answer row. It reads the collect id from answers at
 * the captured position, passes the id and the position to deleteCollect, then closes the dialog.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class DeleteConfirmListener implements DialogClickListener {

	final ItemLongClickListener parent;
	final int position;
	
	DeleteConfirmListener(ItemLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void onClick(ConfirmDialog dialog, int which, Object object) {
		parent.activity.deleteCollect(parent.activity.answers.get(position).getCollectId(), position);
		dialog.dismiss();
	}

}
