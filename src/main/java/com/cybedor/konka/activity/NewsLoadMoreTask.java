/*
 * Fetches the next news page, ten items at the activity's page counter, and appends it to the news
 * list. It is started by the scroll listener when the list end is reached.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class NewsLoadMoreTask extends ProgressTask {

    final NewsScrollListener parent;

    NewsLoadMoreTask(NewsScrollListener parent) {
        this.parent = parent;
    }

    @Override
    public ResponseBean fetchResult() {
        return parent.activity.dataService.getPagedList(parent.activity.url, "" + parent.activity.page, "10");
    }

    @Override
    public void onSuccess(ResponseBean result) {
        parent.activity.footerView.setVisibility(View.GONE);
        // A non-empty page advances the counter and leaves the footer hidden. An empty page leaves
        // the counter unchanged and shows the footer with its progress hidden and a fixed text
        // resource.
        if (((ArrayList) result.getObject()).size() > 0) {
            parent.activity.page++;
        } else {
            parent.activity.footerView.setVisibility(View.VISIBLE);
            parent.activity.footerProgress.setVisibility(View.GONE);
            parent.activity.footerText.setText(2131427647);
        }

        // Cleared after every load, here on success and in onFailure otherwise, so scroll
        // loads continue.
        parent.activity.loading = false;
        parent.activity.newsList.addAll((ArrayList) result.getObject());
        parent.activity.adapter.notifyDataSetChanged();
        parent.activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(ResponseBean result) {
        // A failure shows the server message and does not move the counter, so the next scroll
        // load requests the same page again.
        ToastUtil.show(parent.activity, result.getInfo());
        parent.activity.loading = false;
        parent.activity.listView.onRefreshComplete();
    }
}
