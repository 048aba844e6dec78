/*
 * Background task that fetches the next page of answers, ten per page, and appends them to the
 * activity's list. It advances the activity's page counter only on success; a failure shows the
 * response's info message.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * 加载更多答案
 */
class QuestionMoreTask extends ProgressTask {

	final QuestionInfoActivity activity;
	final String userId;

	QuestionMoreTask(QuestionInfoActivity activity, Context context,
			String message, boolean cancelable, String userId) {
		super(context, message, cancelable);
		this.activity = activity;
		this.userId = userId;
	}

	@Override
	public ResponseBean fetchResult() {
		// The id sent is the userId given to the constructor, and the page is read from
		// activity.page when the fetch runs.
		return new QuestionApi().findAnswers(userId, "10",
				String.valueOf(activity.page), "");
	}

	@Override
	public void onSuccess(ResponseBean response) {
		activity.answers.addAll((ArrayList) response
				.getObject());
		activity.adapter.notifyDataSetChanged();
		// The page advances only after appending, so after a failure the next run asks for the
		// same page again.
		activity.page += 1;
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity, response.getInfo());

	}

}
