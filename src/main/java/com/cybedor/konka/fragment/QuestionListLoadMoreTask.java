/*
 * Fetches the next page of ten questions for the fragment's tag and appends it to the list. The
 * today topic tag is swapped for a fixed identifier before the request. The page counter moves on
 * only when rows come back.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.R;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class QuestionListLoadMoreTask extends ProgressTask {
	final QuestionListFragment fragment;

	QuestionListLoadMoreTask(QuestionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public ResponseBean fetchResult() {
		String s = fragment.getString(R.string.today_topic);
		if (s.equals(fragment.tag)) {
			return new QuestionApi().findQuestions("ff80808148a73c0b0148afe343480004", "10",
					String.valueOf(fragment.page));
		}
		return new QuestionApi().findQuestions(fragment.tag, "10",
				String.valueOf(fragment.page));
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// Both branches end the pull indicator. For example, with page 3 and five rows returned,
		// the rows are appended and page becomes 4. With zero rows, page stays at 3 and the next
		// pull asks for it again.
		if (((ArrayList<QuestionBean>) response.getObject()).size() > 0) {
			fragment.questions.addAll((ArrayList<QuestionBean>) response.getObject());
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
			fragment.page++;
		} else {
			fragment.listView.onRefreshComplete();
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		// The pull indicator is reset before the error toast, so it also stops on failure.
		fragment.listView.onRefreshComplete();
		ToastUtil.show(fragment.getActivity(), response.getInfo());
	}
}
