/*
 * Background request for the to-do list shown in the headline line. On success it replaces
 * textNewsList with the returned model list and restarts the rotation; on failure it clears the
 * text.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.TodoApi;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;

class TextNewsRequest extends ProgressTask {
    final HomeFragment fragment;

    TextNewsRequest(HomeFragment homefragment) {
        super();
        fragment = homefragment;
    }

    @Override
    public ResponseBean fetchResult() {
        return (new TodoApi()).getTodoList();
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        fragment.textNewsList = ((ListBean) responseBean.getObject()).getModelList();
        fragment.startTextNewsScroll();
    }

    @Override
    public void onFailure(ResponseBean responseBean) {
        fragment.newsTextView.setText("");
    }
}
