/*
 * After the delete dialog is confirmed, deletes the answer at the long-pressed row and closes the
 * dialog.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class MyAnswerDeleteConfirmListener implements DialogClickListener {
	
	final MyAnswerItemLongClickListener owner;
	final int position;
	
	MyAnswerDeleteConfirmListener(MyAnswerItemLongClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int which, Object tag) {
		// The row position is one ahead of the answers index, so row 3 deletes answers.get(2).
		owner.activity.deleteAnswer(owner.activity.answers.get(position - 1).getAnswerId(), position - 1);
		dialog.dismiss();
	}

}
