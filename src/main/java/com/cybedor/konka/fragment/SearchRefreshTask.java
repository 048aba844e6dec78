/*
 * Reruns the current keyword search from the page onRefresh set, replacing the result items. The
 * pull indicator is ended on both success and failure.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class SearchRefreshTask extends ProgressTask {
	final SearchFragment fragment;

	SearchRefreshTask(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().searchQuestions(fragment.keyword, "10",
				String.valueOf(fragment.page), "", "");
	}

	@Override
	public void onSuccess(ResponseBean result) {
		fragment.items.clear();
		fragment.items.addAll((ArrayList<QuestionBean>) result.getObject());
		fragment.adapter.notifyDataSetChanged();
		fragment.listView.onRefreshComplete();
		// Advancing past the first page means the next load more asks for page 2.
		fragment.page++;
	}

	@Override
	public void onFailure(ResponseBean result) {
		fragment.listView.onRefreshComplete();
		ToastUtil.show(fragment.activity, result.getInfo());
	}
}
