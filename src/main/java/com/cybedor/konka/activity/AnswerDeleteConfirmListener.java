/*
 * Runs the confirmed delete for one long-pressed row. It reads the collect id from the activity's
 * questions list at the captured position, passes the id and the position to deleteCollect, then
 * closes the dialog.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class AnswerDeleteConfirmListener implements DialogClickListener {

	final AnswerItemLongClickListener parent;
	final int position;
	
	AnswerDeleteConfirmListener(AnswerItemLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void onClick(ConfirmDialog dialog, int which, Object object) {
		parent.activity.deleteCollect(parent.activity.questions.get(position).getCollectId(), position);
		dialog.dismiss();
	}

}
