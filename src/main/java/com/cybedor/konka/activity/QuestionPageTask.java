/*
 * Runs a question search for a keyword and category on behalf of the current user. The matches are
 * shown in the articles list, with an empty-state text when nothing matches.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.view.View;

import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.interf.TApplication;

import java.util.ArrayList;

class QuestionPageTask extends ProgressTask {

	final MyQuestionActivity activity;
	final String keyword;
	final String category;
	
	QuestionPageTask(MyQuestionActivity activity, Context context, String message, 
			boolean cancelable, String keyword, String category) {
		super(context, message, cancelable);
		this.activity = activity;
		this.keyword = keyword;
		this.category = category;
	}
	
	@Override
	public ResponseBean fetchResult() {
		// total fills the argument after the size of ten and rises by one on each success, so each
		// search sends one more than the previous one.
		return new QuestionApi().searchQuestions(keyword, "10", 
				String.valueOf(activity.total), TApplication.getCurrentUser().getUserId(), category);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// The empty text is hidden first and shown again only when the new list is empty.
		activity.emptyText.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.VISIBLE);
		
		activity.articles.clear();
		activity.articles.addAll((ArrayList) response.getObject());
		activity.articleAdapter.notifyDataSetChanged();
		activity.total++;
		
		if (activity.articles.size() == 0) {
			activity.emptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		
	}

}
