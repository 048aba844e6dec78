/*
 * Requests the user's questions, ten at the current page counter. On success it replaces the list,
 * ends the pull state and advances the counter. On failure it ends the pull state and shows the
 * server message.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class QuestionRefreshTask extends ProgressTask {

    final MyQuestionActivity activity;

    QuestionRefreshTask(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        return new QuestionApi().findMyQuestions("10",
                String.valueOf(activity.page));
    }

    @Override
    public void onSuccess(ResponseBean result) {
        // Clearing before adding makes the list show exactly this page's items.
        activity.questions.clear();
        activity.questions.addAll((ArrayList) result.getObject());
        activity.questionAdapter.notifyDataSetChanged();
        activity.questionListView.onRefreshComplete();
        activity.page++;
    }

    @Override
    public void onFailure(ResponseBean result) {
        activity.questionListView.onRefreshComplete();
        ToastUtil.show(activity, result.getInfo());
    }
}
