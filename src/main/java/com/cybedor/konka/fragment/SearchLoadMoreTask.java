/*
 * Requests the next page of ten search results for the fragment's keyword and appends them to the
 * items. The last two search arguments are sent empty.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class SearchLoadMoreTask extends ProgressTask {
	final SearchFragment fragment;

	SearchLoadMoreTask(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().searchQuestions(fragment.keyword, "10",
				String.valueOf(fragment.page), "", "");
	}

	@Override
	public void onSuccess(ResponseBean result) {
		// page advances only when rows arrive. For example, page 2 with ten rows appends them and
		// moves to 3, while an empty page keeps 2.
		if (((ArrayList<QuestionBean>) result.getObject()).size() > 0) {
			fragment.items.addAll((ArrayList<QuestionBean>) result.getObject());
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
			fragment.page++;
		} else {
			fragment.listView.onRefreshComplete();
		}
	}

	@Override
	public void onFailure(ResponseBean result) {
		// The pull indicator is ended on failure as well, before the toast.
		fragment.listView.onRefreshComplete();
		ToastUtil.show(fragment.activity, result.getInfo());
	}
}
