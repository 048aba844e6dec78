package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * Replaces the questions list with the page in activity.page and advances page. It stops the
 * list's pull-to-refresh spinner rather than the loading dialog.
 */
class MyAnswerListReloadTask extends ProgressTask {
	
	final MyAnswerListActivity activity;
	
	MyAnswerListReloadTask(MyAnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		// The current page is requested, so reloading from the start depends on page being reset
		// before this runs.
		return new QuestionApi().findMyAnswers(
				"10", String.valueOf(activity.page));
	}

	@Override
	public void onSuccess(ResponseBean response) {
		activity.questions.clear();
		activity.questions.addAll((ArrayList) response.getObject());
		activity.questionAdapter.notifyDataSetChanged();
		activity.questionListView.onRefreshComplete();
		activity.page++;
	}

	@Override
	public void onFailure(ResponseBean response) {
		activity.questionListView.onRefreshComplete();
		ToastUtil.show(activity, response.getInfo());
	}

}
