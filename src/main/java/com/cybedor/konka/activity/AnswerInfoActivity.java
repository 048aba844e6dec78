/*
 * Shows one answer's detail and lets the user act on it through like and dislike boxes and a
 * button whose label carries a comment count. The answer id comes from extras in onAfterSetup, the
 * detail is fetched by AnswerInfoLoadTask, and the other actions are queued as separate tasks on
 * PoolExecutor. A result for request 27 updates the comment count and is passed back to the
 * caller.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.TitleView;

public class AnswerInfoActivity extends BaseActivity {

	private TitleView titleBar;
	TextView questionText, answererText, contentText, likeText, commentText;
	ImageView avatarImage, badgeImage, askerAvatarImage, askerBadgeImage;
	CheckBox likeBox, dislikeBox;
	Button followButton;
	View actionLayout;
	TextView askerText, askTimeText, answerCountText;

	AnswerBean detail;
	String answerId = "";
	/**
	 * Running totals; commentCount grows with each result for request 27.
	 */
	int likeCount = 0, commentCount = 0;

	/**
	 * Uses the id passed in; initData calls it with answerId, which is still "" unless
	 * onAfterSetup has already filled it.
	 */
	private void loadDetail(String answerId) {
		PoolExecutor.execute(new AnswerInfoLoadTask(this,
				this, getString(R.string.loading_data), true, answerId));
	}

	void postAction(String answerId, String action) {
		PoolExecutor.execute(new AnswerToggleTask(this,
				answerId, action));
	}

	/**
	 * Queues AnswerLikeTask for the given id.
	 */
	final void deleteAnswer(String id) {
		PoolExecutor.execute(new AnswerLikeTask(this, id));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_answer_detail;
	}

	@Override
	protected void initViews() {
		titleBar = (TitleView) findViewById(R.id.title_bar);
		questionText = (TextView) findViewById(R.id.user_name);
		answererText = (TextView) findViewById(R.id.answer_time);
		contentText = (TextView) findViewById(R.id.answer_content);
		likeText = (TextView) findViewById(R.id.answer_like_count);
		commentText = (TextView) findViewById(R.id.answer_reply_count);
		avatarImage = (ImageView) findViewById(R.id.avatar);
		badgeImage = (ImageView) findViewById(R.id.vip_flag);
		likeBox = (CheckBox) findViewById(R.id.answer_like);
		dislikeBox = (CheckBox) findViewById(R.id.answer_dislike);
		followButton = (Button) findViewById(R.id.answer_reply);
		actionLayout = findViewById(R.id.answer_detail_function);
		askerAvatarImage = (ImageView) findViewById(R.id.iv_share);
		askerBadgeImage = (ImageView) findViewById(R.id.iv_more);
		askerText = (TextView) findViewById(R.id.tv_fen_num);
		askTimeText = (TextView) findViewById(R.id.tv_xia_num);
		answerCountText = (TextView) findViewById(R.id.tv_hui_num);
	}

	@Override
	protected void initData() {
		titleBar.setTitle(getString(R.string.seek_help_answer_text));
		detail = new AnswerBean();
		loadDetail(answerId);
	}

	@Override
	protected void initListeners() {
		titleBar.setBackBtn(getString(R.string.back));
		// One listener instance handles both check boxes and the button.
		AnswerInfoClickListener listener = new AnswerInfoClickListener(this);
		likeBox.setOnClickListener(listener);
		dislikeBox.setOnClickListener(listener);
		followButton.setOnClickListener(listener);
	}

	@Override
	protected void onAfterSetup() {
		Bundle bundle = getIntent().getExtras();
		// Without extras answerId stays ""; super.onAfterSetup runs only after the id is set.
		if (bundle != null) {
			answerId = bundle.getString(getString(R.string.intent_key_answer_bean));
		}
		super.onAfterSetup();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Adds the returned count, 0 when absent, to the total: 3 plus 2 shows "(5)" after the
		// label, while a total of 0 shows no suffix.
		if (requestCode == 27
				&& resultCode == Activity.RESULT_OK) {
			if (data != null) {
				commentCount = commentCount
						+ data.getIntExtra(
								getString(R.string.bundle_key_page), 0);
				String tag = commentCount > 0 ? "(" + commentCount + ")" : "";
				followButton.setText(getString(R.string.init_com)
						+ tag);
				// The new total goes back as the result so the caller can read it; the result is
				// set only when data is not null.
				Intent intent = new Intent();
				intent.putExtra(getString(R.string.comment_count),
						commentCount);
				setResult(Activity.RESULT_OK, intent);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
