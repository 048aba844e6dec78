/*
 * Loads one collect tab, ten items for the activity's loadType, and replaces that tab's list with
 * the result. type selects the tab: 1 fills answers, 2 fills questions, and any other value
 * changes nothing.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class CollectPageTask extends ProgressTask {

	final MyCollectActivity activity;
	final int type;
	
	CollectPageTask(MyCollectActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}
	
	@Override
	public ResponseBean fetchResult() {
		return new CollectApi().findCollects(
				String.valueOf(type), "10", 
				String.valueOf(activity.loadType));
	}

	@Override
	public void onSuccess(ResponseBean response) {
		if (1 == type) {
			activity.answers.clear();
			activity.answers.addAll((ArrayList<NewsDetailBean>) response.getObject());
			activity.answerAdapter.notifyDataSetChanged();
			// loadType advances even when the result is empty, so a following load-more asks for
			// the next batch; for example, 1 becomes 2.
			activity.loadType++;
		} else if (2 == type) {
			activity.questions.clear();
			activity.questions.addAll((ArrayList<QuestionBean>) response.getObject());
			activity.questionAdapter.notifyDataSetChanged();
			activity.loadType++;
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity, response.getInfo());
	}

}
