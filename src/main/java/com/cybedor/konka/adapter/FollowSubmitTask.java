/*
 * In fetchResult, sends a collect request through CollectApi.addCollect with the fixed first
 * argument "2", the answer id and the given type, then toasts the response's info text on either
 * outcome.
 */
package com.cybedor.konka.adapter;

import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class FollowSubmitTask extends ProgressTask{
    final String type;
    final AnswerBean item;
    final MemberAdapter host;

    FollowSubmitTask(MemberAdapter host, AnswerBean item, String type) {
        super();
        this.host = host;
        this.item = item;
        this.type = type;
        return;
    }

    public ResponseBean fetchResult() {
        CollectApi api = new CollectApi();
        // MemberAdapter.submitFollow passes "1", so the call becomes addCollect("2", answerId,
        // "1").
        return api.addCollect("2", this.item.getAnswerId(), this.type);
    }

    public void onSuccess(ResponseBean result) {
        ToastUtil.show(this.host.context, result.getInfo());
    }

    public void onFailure(ResponseBean result) {
        ToastUtil.show(this.host.context, result.getInfo());
    }
}
