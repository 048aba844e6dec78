/*
 * Pull-to-refresh handler for the answer list: fetches ten answers of activity.userId for the page
 * held in activity.page, then clears and refills the list. Failure toasts the server message.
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
 * Replaces the list with page 1 and advances page. The refresh spinner is stopped on both success
 * and failure.
 */
class MyAnswerRefreshTask extends ProgressTask {
	
	final MyAnswerActivity activity;
	
	MyAnswerRefreshTask(MyAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		// The page sent is whatever activity.page holds, so it is page 1 only if page was reset
		// beforehand.
		return new QuestionApi().findAnswers(activity.userId, "10", String.valueOf(activity.page), TApplication.getCurrentUser().getUserId());
	}

	@Override
	public void onSuccess(ResponseBean response) {
		activity.answers.clear();
		activity.answers.addAll((ArrayList<AnswerBean>) response.getObject());
		activity.adapter.notifyDataSetChanged();
		activity.page++;
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onFailure(ResponseBean response) {
		activity.listView.onRefreshComplete();
		ToastUtil.show(activity, response.getInfo());
	}

}
