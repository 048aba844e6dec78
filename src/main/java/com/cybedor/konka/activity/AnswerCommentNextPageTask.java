/*
 * Loads the next page of ten comments for activity.answerId, appends it to activity.comments and
 * ends the pull-to-refresh animation. The request uses activity.page as it stands. The page moves
 * forward only on success, so after a failed load the next pull asks for the same page again.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class AnswerCommentNextPageTask extends ProgressTask {
    final AnswerCommentActivity activity;

    AnswerCommentNextPageTask(AnswerCommentActivity activity) {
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
        this.activity.comments.addAll((ArrayList) result.getObject());
        this.activity.commentAdapter.notifyDataSetChanged();
        this.activity.listView.onRefreshComplete();
        this.activity.page++;
    }

    @Override
    public void onFailure(ResponseBean result) {
        // The refresh animation is ended on failure too, so the list never stays stuck in its
        // loading state.
        this.activity.listView.onRefreshComplete();
        ToastUtil.show(this.activity, result.getInfo());
    }
}
