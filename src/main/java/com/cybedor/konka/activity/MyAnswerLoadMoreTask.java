/*
 * Pulls a page of ten answers for activity.userId, as seen by the current user, and appends it to
 * the answer list. The spinner stops on every outcome, and failure toasts the message.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * Appends the next page only if it is non-empty, and then advances page.
 */
class MyAnswerLoadMoreTask extends ProgressTask {
	
	final MyAnswerActivity activity;
	
	MyAnswerLoadMoreTask(MyAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		// page is sent as a decimal string, and the current user's id goes as the last argument.
		return new QuestionApi().findAnswers(activity.userId, "10", String.valueOf(activity.page), TApplication.getCurrentUser().getUserId());
	}

	@Override
	public void onSuccess(ResponseBean response) {
		if (!((ArrayList<AnswerBean>) response.getObject()).isEmpty()) {
			activity.answers.addAll((ArrayList<AnswerBean>) response.getObject());
			activity.adapter.notifyDataSetChanged();
			activity.page++;
			activity.listView.onRefreshComplete();
		} else {
			activity.listView.onRefreshComplete();
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		activity.listView.onRefreshComplete();
		ToastUtil.show(activity, response.getInfo());
	}

}
