/*
 * Replaces the activity's answer list with the page fetched for the question, then advances the
 * page counter and ends the refresh indicator. On failure it ends the indicator and shows the info
 * message.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * 重新加载答案
 */
class QuestionReloadTask extends ProgressTask {

	final QuestionInfoActivity activity;

	QuestionReloadTask(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		// The page requested is whatever activity.page holds; this task does not reset it before
		// fetching.
		return new QuestionApi().findAnswers(activity.info.getQuestionId(),
				"10", String.valueOf(activity.page), "");
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// Clearing first means the list afterwards holds only the fetched page.
		activity.answers.clear();
		activity.answers.addAll((ArrayList) response
				.getObject());
		activity.adapter.notifyDataSetChanged();
		activity.page += 1;
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onFailure(ResponseBean response) {
		activity.listView.onRefreshComplete();
		ToastUtil.show(activity, response.getInfo());

	}

}
