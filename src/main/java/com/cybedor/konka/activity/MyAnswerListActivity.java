/*
 * Lists the questions the current user has answered by reusing MyQuestionActivity's layout, fields
 * and adapters while replacing its loading and listeners. initData is overridden without calling
 * super, so the parent's loadInitial never runs; the first load instead shows a dialog and runs
 * MyAnswerListRefreshTask. A pull-down resets page and runs a reload task, and a pull-up runs a
 * separate load-more task. A result with request code 42 and a positive callback count triggers
 * the same reload.
 */
package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.CategoryAdapter2;
import com.cybedor.konka.adapter.TopicAdapter2;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.task.LoadingDialog;
import com.cybedor.konka.task.PoolExecutor;

import java.util.ArrayList;

/**
 * 我的问答
 */
public class MyAnswerListActivity extends MyQuestionActivity {

    ArrayList<QuestionBean> answeredQuestions = new ArrayList<QuestionBean>();

    // 刷新列表
    protected void refreshList() {
        page = 1;
        PoolExecutor.execute(new MyAnswerListReloadTask(this));
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onLoadMore() {
        PoolExecutor.execute(new MyAnswerListLoadMoreTask(this));
    }

    @Override
    protected void initData() {
        page = 1;
        titleView.setTitle(R.string.info_title_answer);
        // The answered questions get their own adapter over the parent's question list, which the
        // tasks fill, while the archive list still uses the parent's articles.
        questionAdapter = new TopicAdapter2(this, questions);
        questionListView.getRefreshableView().setAdapter(questionAdapter);
        // This activity is itself the question list's PullRefreshListener, so pulls on that list
        // reach the onRefresh and onLoadMore methods above.
        questionListView.setOnRefreshListener(this);// 我的提问上下加载刷新
        articleAdapter = new CategoryAdapter2(this, articles);
        articleListView.getRefreshableView().setAdapter(articleAdapter);
        articleListView.setOnRefreshListener(refreshListener);// 我的提问归档上下加载刷新
        loadQuestions();// 首次加载我的问答
    }

    private void loadQuestions() {
        LoadingDialog.show(this, getString(R.string.loading_data), true);
        PoolExecutor.execute(new MyAnswerListRefreshTask(this));
    }

    // 监听
    @Override
    protected void setupStatusBar() {
        // This method replaces the parent's setupStatusBar, which the parent's initListeners
        // calls. The parent's search and long-click delete listeners are therefore never installed
        // here.
        questionListView.getRefreshableView().setOnItemClickListener(new MyAnswerListItemClickListener(
                this));
        searchButton.setOnClickListener(new MyAnswerListSearchClickListener(this));
        articleListView.getRefreshableView().setOnItemClickListener(new MyAnswerListDetailClickListener(
                this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 42 && resultCode == RESULT_OK && null != data) {
            if (data.getIntExtra(getString(R.string.callback_result), 0) > 0) {
                refreshList();
            }
        }
        // super still runs afterwards so that MyQuestionActivity handles its own request code 41.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
