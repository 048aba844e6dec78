/*
 * Loads the question categories for AddQuestionActivity through PrefetchTask. prefetch returns
 * loadCachedList for the findQuestionTypes key, and fetchResult asks QuestionApi for the list.
 * onSuccess replaces the activity's categories and hands the same list to its popup view.
 * Prefetched results and failures are ignored here.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.QuestionTypeBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.PrefetchTask;

import java.util.ArrayList;

class AddQuestionLoader extends PrefetchTask {
    final AddQuestionActivity activity;

    AddQuestionLoader(AddQuestionActivity activity, Context context, String message, boolean canceled) {
        super(context, message, canceled);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        QuestionApi api = new QuestionApi();
        ResponseBean responseBean = api.findQuestionTypes();
        return responseBean;
    }

    @Override
    public ResponseBean prefetch() {
        return loadCachedList("questionAction.findQuestionTypes", QuestionTypeBean.class);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        activity.categories.clear();
        // The cast assumes the response object is an ArrayList of QuestionTypeBean. Clearing
        // categories first keeps a repeated success from duplicating entries.
        ArrayList<QuestionTypeBean> types = (ArrayList<QuestionTypeBean>) response.getObject();
        activity.categories.addAll(types);
        activity.popupView.setData(types);
    }

    @Override
    public void onPrefetched(ResponseBean response) {
    }

    @Override
    public void onFailure(ResponseBean response) {
    }
}
