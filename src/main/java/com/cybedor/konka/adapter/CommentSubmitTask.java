/*
 * In fetchResult, sends the current user's id, the answer id and the given text through
 * QuestionApi.praiseAnswer. In both the success and the failure callback, shows the response's
 * info text as a toast on the adapter's context.
 */
package com.cybedor.konka.adapter;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class CommentSubmitTask extends ProgressTask{
    final AnswerBean item;
    final String text;
    final MemberAdapter host;

    CommentSubmitTask(MemberAdapter host, AnswerBean item, String text) {
        super();
        this.host = host;
        this.item = item;
        this.text = text;
        return;
    }

    public ResponseBean fetchResult() {
        QuestionApi api = new QuestionApi();
        // TApplication.currentUser is dereferenced directly, so a user must be set before this
        // runs.
        return api.praiseAnswer(TApplication.currentUser.getUserId(), this.item.getAnswerId(), this.text);
    }

    public void onSuccess(ResponseBean result) {
        ToastUtil.show(this.host.context, result.getInfo());
    }

    public void onFailure(ResponseBean result) {
        ToastUtil.show(this.host.context, result.getInfo());
    }
}
