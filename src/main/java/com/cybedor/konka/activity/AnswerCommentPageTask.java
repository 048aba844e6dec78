/*
 * Fetches one page of ten comments for activity.answerId under a progress dialog built from the
 * given context, message and cancelable flag, and appends the rows to activity.comments. Unlike
 * the refresh and next-page tasks, it never touches the list view's refresh state.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class AnswerCommentPageTask extends ProgressTask {
    final AnswerCommentActivity activity;

    AnswerCommentPageTask(AnswerCommentActivity activity, Context context, String message, boolean cancelable) {
        super(context, message, cancelable);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        return new QuestionApi().findAnswerComments(this.activity.answerId, "10", String.valueOf(this.activity.page));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(ResponseBean result) {
        this.activity.comments.addAll((ArrayList) result.getObject());
        this.activity.commentAdapter.notifyDataSetChanged();
        // page advances only after a successful append, so the next request asks for the following
        // page.
        this.activity.page++;
    }

    @Override
    public void onFailure(ResponseBean result) {
        ToastUtil.show(this.activity, result.getInfo());
    }
}
