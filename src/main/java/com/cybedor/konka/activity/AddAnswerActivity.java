/*
 * Screen for replying to a question, built on the add-question screen it extends. onAfterSetup
 * reads the question from the intent extras and prepares an answer bean. initData and initPage
 * then fill the inherited views from that question. submit checks the typed text and passes it to
 * submitAnswer. The question must be set before initData and initPage run, since both read it
 * without a null check.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.NineGridView;
import com.cybedor.konka.util.ToastUtil;

/**
 * 功能说明：添加问题回复界面
 */
public class AddAnswerActivity extends AddQuestionActivity {

	/**
	 * Queues an AddAnswerRequest on PoolExecutor with the submitting message, passing this
	 * activity as both of its first two arguments.
	 */
	protected void submitAnswer(String questionId, String content,
			String customerId, String anyFlag) {
		PoolExecutor.execute(new AddAnswerRequest(AddAnswerActivity.this,
				AddAnswerActivity.this, getString(R.string.submiting), true,
				questionId, content, customerId, anyFlag));
	}

	@Override
	protected void initData() {
		submitButton.setText(getString(R.string.send_answer));
		bottomLayout.setVisibility(View.GONE);
		tipLayout.setVisibility(View.VISIBLE);
		contentEdit.setHint(getString(R.string.answer_question_hint));
		hintText.setText(question.getContent());
		limitText.setText(question.getTypeName());

		super.initData();
	}

	@Override
	protected void onAfterSetup() {
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			answerDetail = new AnswerBean();
			question = (QuestionBean) bundle
					.getSerializable(getString(R.string.extra_question));
			answerDetail.setQuestionId(question.getQuestionId());
			// New answers start with the flag "0"; submit later sends whatever value the flag
			// holds at that time.
			answerDetail.setAnonymousFlag("0");
		}
	}

	@Override
	protected void initPage() {
		tipLayout.setVisibility(View.VISIBLE);
		new NineGridView(this, pickerLayout, question.getImg(), 0).attach();
		titleBar.setTitle(R.string.answer_question);
	}

	@Override
	protected void submit() {
		String result = contentEdit.getText().toString();
		// TextUtils.isEmpty rejects only null and "", so text made only of spaces is still sent.
		if (TextUtils.isEmpty(result)) {
			ToastUtil.show(AddAnswerActivity.this,
					getString(R.string.input_content));
		} else {
			answerDetail.setContent(result);
			submitAnswer(question.getQuestionId(), result,
					TApplication.getCurrentUser().getUserId(),
					answerDetail.getAnonymousFlag());
		}
	}
}
