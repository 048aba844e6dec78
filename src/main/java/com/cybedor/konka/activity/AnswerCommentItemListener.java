/*
 * Routes a tapped answer comment, or a tapped second-level reply inside it, into the activity's
 * reply input. It records the position, points the activity's answer at the reply target and sets
 * the input hint, or resets the input when the tap carries no item.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.OnItemActionListener;
import com.cybedor.konka.bean.AnswerCommentBean;

class AnswerCommentItemListener implements OnItemActionListener {

	final AnswerCommentActivity activity;

	AnswerCommentItemListener(AnswerCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(int p, Object item, int sub) {
		AnswerCommentBean bean = ((AnswerCommentBean) item);
		// Stored before the check, so a position of -1 is recorded too.
		activity.replyPosition = p;

		if (p != -1 && item != null) {
			activity.inputEdit.requestFocus();// 获得焦点
			activity.inputEdit.setFocusable(true);
			activity.inputEdit.setFocusableInTouchMode(true);
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.inputEdit, 0);
			String hint = activity.getString(R.string.info_hint_reply);
			if (sub < 0) {
				activity.inputEdit.setHint(String.format(hint, bean.getName()));
				activity.answer = bean;
			} else {
				// sub indexes getSecondCommentList(); zero or above targets that nested reply
				// instead of the answer itself.
				activity.inputEdit.setHint(String.format(hint, bean.getSecondCommentList().get(sub).getName()));
				activity.answer = bean.getSecondCommentList().get(sub);
			}
		} else {
			activity.inputEdit.setHint(activity.getString(R.string.hint_danmu));
			activity.answer = null;
			activity.titleBar.setLoading(false);
		}
	}
}
