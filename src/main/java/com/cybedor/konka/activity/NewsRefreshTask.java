/*
 * Reloads news at the activity's current page counter with page size ten, replacing the list and
 * advancing the counter on success. Both outcomes end the pull-refresh state, and a failure also
 * shows the server message.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.Collection;

class NewsRefreshTask extends ProgressTask {
    final NewsActivity activity;

    NewsRefreshTask(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        return activity.dataService.getPagedList(activity.url, "" + activity.page, "10");
    }

    @Override
    public void onSuccess(ResponseBean result) {
        // The list is cleared before adding, so the view shows only this page's items.
        activity.newsList.clear();
        activity.newsList.addAll((Collection) result.getObject());
        activity.adapter.notifyDataSetChanged();
        activity.page++;

        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(ResponseBean result) {
        ToastUtil.show(activity, result.getInfo());
        activity.listView.onRefreshComplete();
    }
}
