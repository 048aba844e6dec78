/*
 * Handles a long press on a reply inside the comment at position, where id indexes that comment's
 * second-level list, so id 2 picks the third reply. If the reply's userId equals the current
 * user's, showItemMenu gets its commentId, both indexes and the text. Otherwise only showCopyMenu
 * is offered, with the text.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.interf.TApplication;

class ReplyLongClickListener implements AdapterView.OnItemLongClickListener {
	final ReplyListAdapter adapter;
	final int position;

	ReplyLongClickListener(ReplyListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int id,
			long rowId) {
		String content = adapter.comments.get(position).getSecondCommentList()
				.get(id).getContent();
		if (adapter.comments.get(position).getSecondCommentList().get(id)
				.getUserId().equals(TApplication.getCurrentUser().getUserId())) {
			adapter.showItemMenu(adapter.comments.get(position)
					.getSecondCommentList().get(id).getCommentId(), position,
					id, content);
		} else {
			adapter.showCopyMenu(content);
		}
		// Returning true consumes the long press, so no normal click follows it.
		return true;
	}
}
