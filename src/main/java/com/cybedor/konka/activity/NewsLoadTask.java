/*
 * Initial news load built on a prefetch task. prefetch reads the cached list stored for the
 * activity's url, onPrefetched shows its model list, and fetchResult requests ten items at the
 * current page counter. A successful fetch replaces the list and advances the counter, and a
 * failure only shows the message.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.Collection;

class NewsLoadTask extends PrefetchTask {

    final NewsActivity activity;

    NewsLoadTask(NewsActivity activity, Context context, String key, boolean cacheable) {
        super(context, key, cacheable);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        return activity.dataService.getPagedList(activity.url, String.valueOf(activity.page), "10");
    }

    @Override
    public void onSuccess(ResponseBean result) {
        // Clearing first makes the fresh page replace whatever the cached prefetch displayed,
        // instead of adding to it.
        activity.newsList.clear();
        activity.newsList.addAll((Collection) result.getObject());
        activity.adapter.notifyDataSetChanged();
        activity.page++;
    }

    @Override
    public ResponseBean prefetch() {
        return loadCachedList(activity.url, NewsDetailBean.class);
    }

    @Override
    public void onFailure(ResponseBean result) {
        ToastUtil.show(activity, result.getInfo());
    }

    @Override
    public void onPrefetched(ResponseBean result) {
        activity.newsList.clear();
        activity.newsList.addAll(((ListBean) result.getObject()).getModelList());
        activity.adapter.notifyDataSetChanged();
    }
}
