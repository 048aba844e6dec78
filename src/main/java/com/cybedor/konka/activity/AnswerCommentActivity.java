/*
 * Lists the replies to one answer, reusing the list view, send button and paging of
 * NewsCommentActivity; loading, refreshing, paging and posting all run as tasks on PoolExecutor.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ReplyListAdapter;
import com.cybedor.konka.bean.AnswerCommentBean;
import com.cybedor.konka.task.PoolExecutor;

import java.util.ArrayList;

public class AnswerCommentActivity extends NewsCommentActivity {

	ArrayList<AnswerCommentBean> comments = new ArrayList<AnswerCommentBean>();
	String answerId = "";

	ReplyListAdapter commentAdapter;
	int addedComments = 0;
	AnswerCommentBean answer;
	int answerPosition;

	final void submitComment(String contentId, String status, String replyId,
			String replyName) {
		PoolExecutor.execute(new AnswerCommentSubmitTask(this,
				this, getString(R.string.accept_data),
				true, contentId, status, replyId, replyName));
	}

	private void loadComments() {
		PoolExecutor.execute(new AnswerCommentPageTask(this,
				this, getString(R.string.loading_data), true));
	}

	/**
	 * Does not call super: after reading the answer id and position from extras it goes straight
	 * to setupStatusBar, which here starts the comment load.
	 */
	@Override
	protected void onAfterSetup() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			answerId = bundle.getString(getString(R.string.intent_key_answer_bean));
			answerPosition = bundle
					.getInt(getString(R.string.intent_key_position));
		}
		setupStatusBar();
	}

	@Override
	protected void setupStatusBar() {
		// Creates the adapter over comments and attaches it before loading page 1; bindListeners
		// uses commentAdapter, so this must run first.
		commentAdapter = new ReplyListAdapter(this,
				comments);
		listView.getRefreshableView().setAdapter(commentAdapter);
		page = 1;
		loadComments();
	}

	@Override
	protected void bindListeners() {
		listView.setOnRefreshListener(this);
		sendButton
				.setOnClickListener(new AnswerCommentClickListener(
						AnswerCommentActivity.this));
		commentAdapter
				.setActionListener(new AnswerCommentItemListener(
						AnswerCommentActivity.this));
		commentAdapter
				.setEmptyListener(new AnswerCommentDoneCallback(this));
	}

	@Override
	public void onRefresh() {
		// Resetting page to 1 makes the refresh start from the first page; onLoadMore leaves page
		// to its task.
		page = 1;
		PoolExecutor.execute(new AnswerCommentRefreshTask(this));
	}

	@Override
	public void onLoadMore() {
		PoolExecutor.execute(new AnswerCommentNextPageTask(this));
	}

	

}
