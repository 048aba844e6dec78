/*
 * Fetches the next batch of collects when a list is pulled up. Both the request and the handling
 * split on activity.loading and activity.page. With loading set, it calls searchCollects with
 * keyword and tabIndex and feeds the search list. Otherwise it calls findCollects with loadType
 * and appends to the answer or question tab list. After a success each branch raises its own
 * counter and ends the refresh animation of the list it changed.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class CollectLoadMoreTask extends ProgressTask {

	final CollectPullListener parent;
	
	CollectLoadMoreTask(CollectPullListener parent) {
		this.parent = parent;
	}
	
	@Override
	public ResponseBean fetchResult() {
		if (parent.activity.loading) {
			// The page size is fixed at ten, and the counter gives the batch number. After a
			// refresh moves tabIndex from 1 to 2, this call asks for the second ten.
			return new CollectApi().searchCollects(
					parent.activity.keyword, String.valueOf(parent.activity.page), 
					"10", String.valueOf(parent.activity.tabIndex));
		} else {
			return new CollectApi().findCollects(
					String.valueOf(parent.activity.page), 
					"10", String.valueOf(parent.activity.loadType));
		}
	}

	@Override
	public void onSuccess(ResponseBean response) {
		if (1 == parent.activity.page) {
			// In the search branch a load-more replaces collectedAnswers instead of appending, and
			// tabIndex advances even on an empty result.
			if (parent.activity.loading) {
				parent.activity.collectedAnswers.clear();
				parent.activity.collectedAnswers.addAll((ArrayList<NewsDetailBean>) response.getObject());
				parent.activity.collectedAnswerAdapter.notifyDataSetChanged();
				parent.activity.searchListView.onRefreshComplete();
				parent.activity.tabIndex++;
			} else {
				// An empty result leaves the list and the counter untouched.
				if (((ArrayList<NewsDetailBean>) response.getObject()).size() > 0) {
					parent.activity.answers.addAll((ArrayList<NewsDetailBean>) response.getObject());
					// Copies only the new items into collectedAnswers.
					parent.activity.collectedAnswers.addAll((ArrayList<NewsDetailBean>) response.getObject());
					parent.activity.answerAdapter.notifyDataSetChanged();
					parent.activity.loadType++;
				}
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
				if (((ArrayList<QuestionBean>) response.getObject()).size() > 0) {
					parent.activity.questions.addAll((ArrayList<QuestionBean>) response.getObject());
					// Same as the answers tab: only the new items are appended.
					parent.activity.collectedQuestions.addAll((ArrayList<QuestionBean>) response.getObject());
					parent.activity.questionAdapter.notifyDataSetChanged();
					parent.activity.loadType++;
				}
				parent.activity.questionListView.onRefreshComplete();
			}
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		// Any of the three lists may have started the pull, so the refresh state of each one is
		// ended.
		parent.activity.answerListView.onRefreshComplete();
		parent.activity.questionListView.onRefreshComplete();
		parent.activity.searchListView.onRefreshComplete();
		ToastUtil.show(parent.activity, response.getInfo());
	}

}
