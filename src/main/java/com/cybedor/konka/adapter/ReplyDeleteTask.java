package com.cybedor.konka.adapter;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * Deletes a comment on the server, then updates the adapter's local list.
 */
class ReplyDeleteTask extends ProgressTask {

	final ReplyListAdapter adapter;
	final String commentId;
	final int subPosition;
	final int position;

	ReplyDeleteTask(ReplyListAdapter adapter, String commentId,
			int subPosition, int position) {
		this.adapter = adapter;
		this.commentId = commentId;
		this.subPosition = subPosition;
		this.position = position;
	}

	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().delAnswerComment(commentId);
	}

	@Override
	public void onSuccess(ResponseBean result) {
		// A subPosition of -1 marks a top-level answer; the whole answer is removed and the empty
		// listener is told.
		if (subPosition == -1) {
			adapter.comments.remove(position);
			adapter.emptyListener.onEmpty();
		} else {
			// Otherwise only the sub-comment at subPosition is removed from that answer.
			adapter.comments.get(position).getSecondCommentList()
					.remove(subPosition);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(ResponseBean result) {
		// The server message is shown as a toast and the list is left unchanged.
		ToastUtil.show(adapter.context, result.getInfo());
	}

}
