/*
 * Fetches the page of ten of the user's answers held in activity.page and appends it to the
 * questions list.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * @ClassName: MyAnswerListLoadMoreTask
 * @Description: 加载更多
 */
class MyAnswerListLoadMoreTask extends ProgressTask {
	
	final MyAnswerListActivity activity;
	
	MyAnswerListLoadMoreTask(MyAnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().findMyAnswers(
				"10", String.valueOf(activity.page));
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// An empty page leaves both the list and page unchanged, so the next pull asks for the
		// same page again.
		if (!((ArrayList) response.getObject()).isEmpty()) {
			activity.questions.addAll((ArrayList) response.getObject());
			activity.questionAdapter.notifyDataSetChanged();
			activity.page++;
		}
		// The pull-to-refresh spinner is stopped on every outcome.
		activity.questionListView.onRefreshComplete();
	}

	@Override
	public void onFailure(ResponseBean response) {
		activity.questionListView.onRefreshComplete();
		ToastUtil.show(activity, response.getInfo());
	}

}
