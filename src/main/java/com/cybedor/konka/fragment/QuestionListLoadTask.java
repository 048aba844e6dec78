package com.cybedor.konka.fragment;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * Loads the first page for a keyword, replacing the whole list.
 */
class QuestionListLoadTask extends ProgressTask {
	final QuestionListFragment fragment;
	final String keyword;

	QuestionListLoadTask(QuestionListFragment fragment, Context context, String progressText, boolean cancelable,
			String keyword) {
		super(context, progressText, cancelable);
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public ResponseBean fetchResult() {
		// Page size is fixed at 10; the page sent is whatever the fragment holds at fetch time.
		// The today topic tag is sent as its fixed identifier, as refresh and load more do.
		if (fragment.getString(R.string.today_topic).equals(keyword)) {
			return new QuestionApi().findQuestions("ff80808148a73c0b0148afe343480004", "10",
					String.valueOf(fragment.page));
		}
		return new QuestionApi().findQuestions(keyword, "10",
				String.valueOf(fragment.page));
	}

	@Override
	public void onSuccess(ResponseBean response) {
		fragment.questions.clear();
		fragment.questions.addAll((ArrayList<QuestionBean>) response.getObject());
		fragment.adapter.notifyDataSetChanged();
		// After a first-page load page becomes 2, so load more asks for the next page.
		fragment.page++;
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(fragment.getActivity(), response.getInfo());
	}
}
