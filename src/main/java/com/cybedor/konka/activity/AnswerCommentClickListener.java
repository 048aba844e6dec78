/*
 * Handles the send button on the comment screen. It reads the trimmed input and does one of three
 * things: submits a plain comment, refuses a reply to the current user's own answer, or submits a
 * reply. A reply carries the answer's user id, the answer's comment id and the id of the comment
 * at replyPosition. Empty input shows a long toast instead.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.ToastUtil;

/**
 * 添加评论
 */
class AnswerCommentClickListener implements View.OnClickListener {

	final AnswerCommentActivity activity;

	AnswerCommentClickListener(AnswerCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Trimming makes input of only spaces count as empty, so "   " reaches the not-null toast
		// below.
		String msg = activity.inputEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(msg)) {
			if (activity.answer == null) {
				// With no answer selected, the three reply ids are passed as empty strings.
				activity.submitComment(msg, "", "", "");
			} else {
				// 判断回复的是否是自己
				if (activity.answer.getUserId().equals(TApplication.getCurrentUser().getUserId())){
					ToastUtil.show(activity,
							activity.getString(R.string.no_reply_youself));
					// Clearing the input, stopping the title bar loading and restoring the hint
					// put the screen back to its idle state after the refusal.
					activity.inputEdit.setText("");
					activity.titleBar.setLoading(false);
					// 恢复默认提示
					activity.inputEdit.setHint(activity
							.getString(R.string.reply_content));
				}else{
					// The reply also carries the id of the comment at replyPosition, so that
					// position must still be valid in comments.
					activity.submitComment(msg, activity.answer.getUserId(),
							activity.answer.getCommentId(),
							activity.comments.get(
									activity.replyPosition).getCommentId());
				}

			}

		} else {
			ToastUtil.showLong(activity,
					activity.getString(R.string.not_null_comment));
		}

	}

}
