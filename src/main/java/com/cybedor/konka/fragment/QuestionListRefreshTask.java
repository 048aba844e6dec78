/*
 * Reloads the question list using the page the fragment holds, which onRefresh has just set to 1.
 * It replaces the current rows and then ends the pull indicator. Like load more, it maps the today
 * topic tag to a fixed identifier.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.R;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class QuestionListRefreshTask extends ProgressTask {
	final QuestionListFragment fragment;

	QuestionListRefreshTask(QuestionListFragment fragment) {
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
		// Clearing before adding means an empty result leaves the list empty. page still advances,
		// so the next load more asks for page 2.
		fragment.questions.clear();
		fragment.questions.addAll((ArrayList<QuestionBean>) response.getObject());
		fragment.adapter.notifyDataSetChanged();
		fragment.listView.onRefreshComplete();
		fragment.page++;
	}

	@Override
	public void onFailure(ResponseBean response) {
		fragment.listView.onRefreshComplete();
		ToastUtil.show(fragment.getActivity(), response.getInfo());
	}
}
