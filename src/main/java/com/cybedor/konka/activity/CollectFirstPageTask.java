/*
 * Loads the first batch of collect search results for a user and binds them to the search list.
 * fetchResult asks for ten items and passes the activity's page and tabIndex as the other two
 * query values. onSuccess switches the search list to the adapter that matches that page: 1 for
 * answers, anything else for questions. When rows arrive, it replaces the adapter's backing list
 * and advances tabIndex, so the next request asks for the following batch.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.view.View;

import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class CollectFirstPageTask extends ProgressTask {

	final MyCollectActivity activity;
	final String userId;
	
	CollectFirstPageTask(MyCollectActivity activity, Context context, String message, 
			boolean cancelable, String userId) {
		super(context, message, cancelable);
		this.activity = activity;
		this.userId = userId;
	}
	
	@Override
	public ResponseBean fetchResult() {
		return new CollectApi().searchCollects(
				userId, String.valueOf(activity.page), 
				"10", String.valueOf(activity.tabIndex));
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// The empty view is made visible on every success, before the result size is checked.
		activity.emptyView.setVisibility(View.VISIBLE);
		if (1 == activity.page) {
			activity.searchListView.getRefreshableView().setAdapter(activity.collectedAnswerAdapter);
			// An empty result keeps the previous items and leaves tabIndex unchanged; for example,
			// tabIndex 1 with zero rows stays 1.
			if (((ArrayList<NewsDetailBean>) response.getObject()).size() > 0) {
				activity.collectedAnswers.clear();
				activity.collectedAnswers.addAll((ArrayList<NewsDetailBean>) response.getObject());
				activity.collectedAnswerAdapter.notifyDataSetChanged();
				activity.tabIndex++;
			}
		} else {
			activity.searchListView.getRefreshableView().setAdapter(activity.collectedQuestionAdapter);
			if (((ArrayList<QuestionBean>) response.getObject()).size() > 0) {
				activity.collectedQuestions.clear();
				activity.collectedQuestions.addAll((ArrayList<QuestionBean>) response.getObject());
				activity.collectedQuestionAdapter.notifyDataSetChanged();
				activity.tabIndex++;
			}
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity, response.getInfo());
	}

}
