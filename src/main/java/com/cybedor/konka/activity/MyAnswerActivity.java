/*
 * Shows one user's answers on the question-detail screen inherited from QuestionInfoActivity, with
 * the praise and collect views hidden. The QuestionBean passed in the extras supplies the id used
 * to load the answers. Loading, refresh, load-more and deletion each run as a task on PoolExecutor
 * that gets this activity and works on its fields. If no extras arrive, userId stays as the empty
 * string.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.MemberAdapter;
import com.cybedor.konka.bean.AnswerBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.task.PoolExecutor;

import java.util.ArrayList;

/**
 * 查看自己的提问
 */
public class MyAnswerActivity extends QuestionInfoActivity {

    int answerPage;// 分页
    int offset;// 偏移量
    ArrayList<AnswerBean> myAnswers = new ArrayList<AnswerBean>();
    String userId = "";

    @Override
    protected void onAfterSetup() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The bundle must carry a QuestionBean under the string-resource key, so the sender
            // has to use the same resource text.
            info = (QuestionBean) bundle.getSerializable(getString(R.string.answer_object));
            userId = info.getQuestionId();
        }
    }

    @Override
    protected void setupStatusBar() {
        titleView.setTitle(R.string.info_title_answer);
        praiseView.setVisibility(View.GONE);
        collectView.setVisibility(View.GONE);
        // The adapter wraps answers directly, so tasks that change this list show up after
        // notifyDataSetChanged without rebinding.
        adapter = new MemberAdapter(this, answers, listView);
        listView.getRefreshableView().setAdapter(adapter);
        // The first load starts from page 1 and an offset of zero.
        page = 1;
        offset = 0;
        loadAnswers(userId);
    }

    // 删除回答
    void deleteAnswer(String id, int position) {
        PoolExecutor.execute(new MyAnswerDeleteTask(this, id, position));
    }

    public void loadAnswers(String userId) {
        PoolExecutor.execute(new MyAnswerPageLoadTask(this, this, getString(R.string.loading_data),
                true, userId));
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Only page is reset here; offset keeps whatever value it last had.
        PoolExecutor.execute(new MyAnswerRefreshTask(this));
    }

    @Override
    public void onLoadMore() {
        PoolExecutor.execute(new MyAnswerLoadMoreTask(this));
    }

    @Override
    protected void initListeners() {
        titleView.setBackBtn(getString(R.string.tv_btn_minemember));
        listView.getRefreshableView().setOnItemClickListener(new MyAnswerItemClickListener(this));
        listView.getRefreshableView().setOnItemLongClickListener(new MyAnswerItemLongClickListener(this));
    }
}
