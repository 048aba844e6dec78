/*
 * Reloads comments for activity.answerId, requesting the page number currently held in
 * activity.page. The task ends the list's refresh animation on both success and failure.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class AnswerCommentRefreshTask extends ProgressTask {
    final AnswerCommentActivity activity;

    AnswerCommentRefreshTask(AnswerCommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        return new QuestionApi().findAnswerComments(this.activity.answerId, "10", String.valueOf(this.activity.page));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(ResponseBean result) {
        // Clearing first means the fetched rows replace the old ones instead of being added after
        // them.
        this.activity.comments.clear();
        this.activity.comments.addAll((ArrayList) result.getObject());
        this.activity.commentAdapter.notifyDataSetChanged();
        this.activity.listView.onRefreshComplete();
        // As in the append tasks, page advances only on success, so a following next-page load
        // asks for the page after this one.
        this.activity.page++;
    }

    @Override
    public void onFailure(ResponseBean result) {
        this.activity.listView.onRefreshComplete();
        ToastUtil.show(this.activity, result.getInfo());
    }
}
