/*
 * Pull-to-refresh task that loads the next page of answers for the activity's question and appends
 * it. An empty page leaves both the list and the page counter unchanged. Success and failure both
 * end the list's refresh indicator.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * 加载更多答案
 */
class QuestionRefreshTask2 extends ProgressTask {

	final QuestionInfoActivity activity;

	QuestionRefreshTask2(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().findAnswers(activity.info.getQuestionId(),
				"10", String.valueOf(activity.page), "");
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// Checking the size first keeps the counter from moving on an empty result; for example,
		// page 3 returning nothing stays at 3.
		if (((ArrayList) response.getObject()).size() > 0) {
			activity.answers.addAll((ArrayList) response
					.getObject());
			activity.adapter.notifyDataSetChanged();
			activity.page += 1;
		}
		// Called after either branch, so the refresh indicator ends even when nothing was added.
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity, response.getInfo());
		activity.listView.onRefreshComplete();
	}

}
