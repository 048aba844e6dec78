/*
 * Fetches further search results for the activity's keyword and type, ten at a time, using the
 * total field as the page number along with the current user's id. The results are appended to the
 * articles list.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;

import java.util.ArrayList;

class QuestionPullTask extends ProgressTask {

    final QuestionPullListener parent;

    QuestionPullTask(QuestionPullListener parent) {
        this.parent = parent;
    }

    @Override
    public ResponseBean fetchResult() {
        return new QuestionApi().searchQuestions(parent.activity.keyword, "10",
                String.valueOf(parent.activity.total),
                TApplication.getCurrentUser().getUserId(), parent.activity.type);
    }

    @Override
    public void onSuccess(ResponseBean result) {
        parent.activity.articles.addAll((ArrayList) result.getObject());
        parent.activity.articleAdapter.notifyDataSetChanged();
        // total advances after every success, even when the page is empty, and the search button
        // resets it to 1. A failure ends the pull state without showing a message.
        parent.activity.total++;
        parent.activity.articleListView.onRefreshComplete();
    }

    @Override
    public void onFailure(ResponseBean result) {
        parent.activity.articleListView.onRefreshComplete();
    }
}
