/*
 * Lets the user write a comment on a post and returns it to the caller. The caller supplies the
 * post id and list position. submitComment sends the comment on CommentSendThread under a progress
 * dialog. onCommentSubmitted turns a successful reply into a result intent with the position, post
 * id and the comment's content, id and time.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

/**
 * 添加评论界面
 * 
 */
public class CommentActivity extends BaseActivity {
	TitleView titleView;
	EditText commentEdit;
	/**
	 * The caller's list position, returned unchanged in the result intent.
	 */
	int position;
	String postId;
	Handler handler = new CommentHandler(this);

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_comment;
	}

	/**
	 * Only status "10000" returns the new comment, with its position and post id, to the
	 * caller. Other statuses show the server info and keep the screen open.
	 */
	void onCommentSubmitted(int position, ResponseBean response) {
		DialogUtil.dismissProgress();
		if (response.getStatus().equals("10000")) {
			CommentBean comment = (CommentBean) response.getObject();
			Intent data = new Intent();
			data.putExtra(this.getString(R.string.intent_extra_album_chat_index), position);
			data.putExtra(this.getString(R.string.post_id), this.postId);
			data.putExtra(this.getString(R.string.post_comment_content), comment.getCommentContent());
			data.putExtra(this.getString(R.string.post_comment_id), comment.getCommentId());
			data.putExtra(this.getString(R.string.post_comment_time), comment.getCommentTime());
			this.setResult(RESULT_OK, data);
			this.finish();
		} else {
			ToastUtil.show(this, response.getInfo());
		}
	}

	@Override
	protected void initViews() {
		this.titleView = (TitleView) findViewById(R.id.title_view);
		this.commentEdit = (EditText) findViewById(R.id.comment_content);
	}

	@Override
	protected void initData() {
		this.titleView.setTitle(R.string.title_comment);
	}

	@Override
	protected void initListeners() {
		this.commentEdit.addTextChangedListener(new CommentTextWatcher(this));
		this.titleView.showBackButton();
		// The confirm button starts disabled before any text is typed.
		this.titleView.setRightButtonEnabled(false);
		this.titleView.setRightButton(getString(R.string.confirm), new CommentSendClickListener(this));
	}

	@Override
	protected void onAfterSetup() {
		Bundle bundle = this.getIntent().getExtras();
		if (null != bundle) {
			// Position and post id come from the caller; without extras they stay 0 and null.
			this.position = bundle.getInt(this.getString(R.string.bundle_position));
			this.postId = bundle.getString(this.getString(R.string.bundle_sightseeing_comment));
		}
	}

	/**
	 * The progress dialog shown here is dismissed in onCommentSubmitted whatever the reply status.
	 */
	final void submitComment(final int position, String commenterId, String postId, String commentContent,
			String userCommentId, String userCommentName) {
		DialogUtil.showProgress(this, getString(R.string.dialog_comment_send),
				new CommentSendThread(this, commenterId, postId, commentContent, userCommentId, userCommentName, position));
	}
}
