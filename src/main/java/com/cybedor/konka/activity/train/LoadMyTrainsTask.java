/*
 * Loads one page of the user's own trainings into MyTrainListActivity's shared trainList on a
 * background task. On a refresh (clearFirst), a cached list may first be shown through
 * onPrefetched. The live onSuccess then clears the list again and adds the page, while load-more
 * only appends. Every path stops the pull-to-refresh indicator, and the success paths notify the
 * adapter so the list view redraws from trainList.
 */
package com.cybedor.konka.activity.train;

import android.content.Context;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.training.TrainingItem;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class LoadMyTrainsTask extends PrefetchTask {

    final MyTrainListActivity activity;

    final int pageSize;
    final int pageIndex;
    final boolean clearFirst;

    LoadMyTrainsTask(MyTrainListActivity activity, Context context, String hint, boolean cancelable, int pageSize, int pageIndex, boolean clearFirst) {
        super(context, hint, cancelable);

        this.activity = activity;

        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.clearFirst = clearFirst;
    }

    @Override
    public ResponseBean fetchResult() {
        // Paging values go to the API as decimal strings; for example, pageSize 10 and pageIndex 3
        // become "10" and "3".
        return new JobApi().findMyTrainingList(this.pageSize + "", this.pageIndex + "");
    }

    @Override
    public void onSuccess(ResponseBean response) {

        // Clearing here, when the result arrives, keeps the old or cached rows visible until new
        // ones replace them.
        if (this.clearFirst) {
            this.activity.trainList.clear();
        }

        this.activity.refreshListView.onRefreshComplete();
        // The live result is a plain ArrayList of items, unlike the cached result, which
        // onPrefetched unwraps from a ListBean.
        this.activity.trainList.addAll((ArrayList<TrainingItem>) response.getObject());
        this.activity.adapter.notifyDataSetChanged();

    }

    @Override
    public ResponseBean prefetch() {
        // Cache key for this list; the live request must store its results under the same name for
        // this to hit. The cached copy replaces the list only on a refresh, so load-more, which keeps
        // the pages already shown, reads no cache.
        if (!this.clearFirst) {
            return null;
        }
        return this.loadCachedList("TrainingAction.findMyTrainingList", TrainingItem.class);
    }

    @Override
    public void onFailure(ResponseBean response) {
        // On failure the current rows stay as they are; only the indicator is stopped and the
        // message shown.
        this.activity.refreshListView.onRefreshComplete();
        ToastUtil.show(this.activity.context, response.getInfo());
    }

    @Override
    public void onPrefetched(ResponseBean response) {
        // Replaces whatever rows were shown with the cached list, giving a refresh something to
        // display before the live page arrives.
        this.activity.trainList.clear();
        this.activity.trainList.addAll(((ListBean) response.getObject()).getModelList());
        this.activity.refreshListView.onRefreshComplete();
        this.activity.adapter.notifyDataSetChanged();

    }

}
