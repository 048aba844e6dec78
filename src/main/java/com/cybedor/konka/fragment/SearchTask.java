/*
 * Runs a new search for the given keyword, passing ProgressTask the progress text and cancel flag.
 * It replaces the result list and advances page. It does not call onRefreshComplete, since a
 * button press starts it rather than a pull.
 */
package com.cybedor.konka.fragment;

import android.content.Context;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class SearchTask extends ProgressTask {
	final SearchFragment fragment;
	/**
	 * The keyword is fixed when the task is created, while page is read from the fragment when the
	 * fetch runs.
	 */
	final String keyword;

	SearchTask(SearchFragment fragment, Context context, String progressText, boolean cancelable,
			String keyword) {
		super(context, progressText, cancelable);
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().searchQuestions(keyword, "10",
				String.valueOf(fragment.page), "", "");
	}

	@Override
	public void onSuccess(ResponseBean response) {
		fragment.items.clear();
		fragment.items.addAll((ArrayList<QuestionBean>) response.getObject());
		fragment.adapter.notifyDataSetChanged();
		fragment.page++;
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(fragment.activity, response.getInfo());
	}
}
