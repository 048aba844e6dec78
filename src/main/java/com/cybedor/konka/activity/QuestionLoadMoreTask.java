/*
 * Fetches the next page of the user's questions, ten per page at the activity's counter, and
 * appends it to the questions list.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class QuestionLoadMoreTask extends ProgressTask {

    final MyQuestionActivity activity;

    QuestionLoadMoreTask(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        return new QuestionApi().findMyQuestions("10",
                String.valueOf(activity.page));
    }

    @Override
    public void onSuccess(ResponseBean result) {
        // Only a non-empty page is added and advances the counter. An empty page leaves everything
        // unchanged, so a later load-more asks for the same page again. The pull state ends either
        // way.
        if (((ArrayList) result.getObject()).size() > 0) {
            activity.questions.addAll((ArrayList) result.getObject());
            activity.questionAdapter.notifyDataSetChanged();
            activity.page++;
        }
        activity.questionListView.onRefreshComplete();
    }

    @Override
    public void onFailure(ResponseBean result) {
        activity.questionListView.onRefreshComplete();
        ToastUtil.show(activity, result.getInfo());
    }
}
