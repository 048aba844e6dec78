/*
 * Loads one page of ten answers for the given type string in a progress task with its own message
 * and cancel flag. It appends the page to the answer list and advances page, and failure toasts
 * the message.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import java.util.ArrayList;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class MyAnswerPageLoadTask extends ProgressTask {

	final MyAnswerActivity activity;
	final String type;
	
	MyAnswerPageLoadTask(MyAnswerActivity activity, Context context, String msg, boolean canCancel, String type) {
		super(context, msg, canCancel);
		this.activity = activity;
		this.type = type;
	}

	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().findAnswers(type, "10", String.valueOf(activity.page), TApplication.getCurrentUser().getUserId());
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// Unlike the load-more task, an empty page still advances page, and no refresh spinner is
		// stopped.
		activity.answers.addAll((ArrayList<AnswerBean>) response.getObject());
		activity.adapter.notifyDataSetChanged();
		activity.page++;
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity, response.getInfo());
	}

}
