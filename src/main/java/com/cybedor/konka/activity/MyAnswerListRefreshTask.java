/*
 * Replaces the questions list with the page held in activity.page, then advances page. The loading
 * dialog is closed on success and on failure.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.LoadingDialog;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class MyAnswerListRefreshTask extends ProgressTask {
	
	final MyAnswerListActivity activity;
	
	MyAnswerListRefreshTask(MyAnswerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().findMyAnswers(
				"10", String.valueOf(activity.page));
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// Because the list is cleared first, an empty response empties it while page still
		// advances.
		activity.questions.clear();
		activity.questions.addAll((ArrayList) response.getObject());
		activity.questionAdapter.notifyDataSetChanged();
		activity.page++;
		LoadingDialog.dismiss();
	}

	@Override
	public void onFailure(ResponseBean response) {
		LoadingDialog.dismiss();
		ToastUtil.show(activity, response.getInfo());
	}

}
