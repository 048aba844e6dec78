/*
 * Pull-to-refresh does nothing here. Load-more starts a QuestionPullTask on the pool executor,
 * which appends further search results.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.widget.pullview.PullRefreshListener;

class QuestionPullListener implements PullRefreshListener {

    final MyQuestionActivity activity;

    QuestionPullListener(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        PoolExecutor.execute(new QuestionPullTask(this));
    }
}
