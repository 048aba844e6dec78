/*
 * Loads one page of trainings for the current filter into TrainListActivity's shared trainList on
 * a background task. On a refresh or filter change (clearFirst), a cached list may first be shown
 * through onPrefetched. The live onSuccess then clears the list again and adds the page, while
 * load-more only appends. Every path stops the pull-to-refresh indicator, and the success paths
 * notify the adapter so the list redraws.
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

class LoadTrainsTask extends PrefetchTask {

    final TrainListActivity activity;

    final String filter;
    final int pageSize;
    final int pageIndex;
    final boolean clearFirst;

    LoadTrainsTask(TrainListActivity activity, Context context, String hint, boolean cancelable, String filter, int pageSize, int pageIndex, boolean clearFirst) {
        super(context, hint, cancelable);

        this.activity = activity;

        this.filter = filter;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.clearFirst = clearFirst;
    }

    @Override
    public ResponseBean fetchResult() {
        // The filter string is passed through unchanged: "" from the initial load and the "all"
        // option, "0" or "1" from the other options. Paging numbers become decimal strings, for
        // example 10 and 2 become "10" and "2".
        return new JobApi().findTrainingList(this.filter, this.pageSize + "", this.pageIndex + "");
    }

    @Override
    public void onSuccess(ResponseBean response) {

        // Clearing only once the result arrives keeps the earlier or cached rows on screen while
        // the request runs.
        if (this.clearFirst) {
            this.activity.trainList.clear();
        }

        this.activity.refreshListView.onRefreshComplete();
        // The live result is a plain ArrayList of items, whereas the cached result in onPrefetched
        // is wrapped in a ListBean.
        this.activity.trainList.addAll((ArrayList<TrainingItem>) response.getObject());
        this.activity.adapter.notifyDataSetChanged();

    }

    @Override
    public ResponseBean prefetch() {
        // Cache key ignores the filter, so the cached list may show items from another filter
        // until the live result arrives. It replaces the list only on a refresh or filter change, so
        // load-more reads no cache.
        if (!this.clearFirst) {
            return null;
        }
        return this.loadCachedList("TrainingAction.findTrainingList", TrainingItem.class);
    }

    @Override
    public void onFailure(ResponseBean response) {
        // Failure leaves the shown rows untouched; the indicator must still be stopped, or the
        // list stays in its refreshing state.
        ToastUtil.show(this.activity.context, response.getInfo());
        this.activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onPrefetched(ResponseBean response) {
        this.activity.trainList.clear();
        this.activity.trainList.addAll(((ListBean) response.getObject()).getModelList());
        this.activity.refreshListView.onRefreshComplete();
        this.activity.adapter.notifyDataSetChanged();
    }

}
