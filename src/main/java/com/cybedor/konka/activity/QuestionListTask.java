/*
 * Loads ten of the user's questions for the activity's page, replaces the list with them and
 * advances page for the next request.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.task.LoadingDialog;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class QuestionListTask extends ProgressTask {

	final MyQuestionActivity activity;
	
	QuestionListTask(MyQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().findMyQuestions("10", 
				String.valueOf(activity.page));
	}

	@Override
	public void onSuccess(ResponseBean response) {
		activity.questions.clear();
		activity.questions.addAll((ArrayList<QuestionBean>) response.getObject());
		activity.questionAdapter.notifyDataSetChanged();
		// page moves forward even on an empty result; for example, 1 becomes 2.
		activity.page++;
		// The shared loading dialog is dismissed on both success and failure.
		LoadingDialog.dismiss();
	}

	@Override
	public void onFailure(ResponseBean response) {
		LoadingDialog.dismiss();
		ToastUtil.show(activity, response.getInfo());
	}

}
