/*
 * Reloads the current collect list from its first batch after a pull-down refresh.
 * CollectPullListener resets tabIndex or loadType to 1 first, so fetchResult asks for batch 1 of
 * ten items. It uses searchCollects with the keyword when loading is set and findCollects
 * otherwise. onSuccess picks the list by activity.page (1 for answers, 2 for questions) and by
 * loading. It then replaces that list's contents, notifies its adapter, raises the counter to 2
 * and ends that list's refresh animation.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class CollectRefreshTask extends ProgressTask {

	final CollectPullListener parent;
	
	CollectRefreshTask(CollectPullListener parent) {
		this.parent = parent;
	}
	
	@Override
	public ResponseBean fetchResult() {
		if (parent.activity.loading) {
			return new CollectApi().searchCollects(
					parent.activity.keyword, String.valueOf(parent.activity.page),
					"10", String.valueOf(parent.activity.tabIndex));
		} else {
			return new CollectApi().findCollects(
					String.valueOf(parent.activity.page), "10", 
					String.valueOf(parent.activity.loadType));
		}
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// Unlike load-more, every branch here clears the list first and advances its counter even
		// when the response is empty.
		if (1 == parent.activity.page) {
			if (parent.activity.loading) {
				parent.activity.collectedAnswers.clear();
				parent.activity.collectedAnswers.addAll((ArrayList<NewsDetailBean>) response.getObject());
				parent.activity.collectedAnswerAdapter.notifyDataSetChanged();
				parent.activity.searchListView.onRefreshComplete();
				parent.activity.tabIndex++;
			} else {
				parent.activity.answers.clear();
				parent.activity.answers.addAll((ArrayList<NewsDetailBean>) response.getObject());
				parent.activity.answerAdapter.notifyDataSetChanged();
				parent.activity.loadType++;
				parent.activity.answerListView.onRefreshComplete();
			}
		} else if (2 == parent.activity.page) {
			if (parent.activity.loading) {
				parent.activity.collectedQuestions.clear();
				parent.activity.collectedQuestions.addAll((ArrayList<QuestionBean>) response.getObject());
				parent.activity.collectedQuestionAdapter.notifyDataSetChanged();
				parent.activity.searchListView.onRefreshComplete();
				parent.activity.tabIndex++;
			} else {
				parent.activity.questions.clear();
				parent.activity.questions.addAll((ArrayList<QuestionBean>) response.getObject());
				parent.activity.questionAdapter.notifyDataSetChanged();
				parent.activity.loadType++;
				parent.activity.questionListView.onRefreshComplete();
			}
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		// Any of the three lists may have started the pull, so the refresh state of each one is
		// ended before the toast.
		parent.activity.questionListView.onRefreshComplete();
		parent.activity.answerListView.onRefreshComplete();
		parent.activity.searchListView.onRefreshComplete();
		ToastUtil.show(parent.activity, response.getInfo());
	}

}
