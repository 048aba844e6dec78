/*
 * Prefetching task for the headline line. Cached news under "infomationAction.findNews" is shown
 * first, then a fresh list is fetched with the arguments "1" and "10". Both results refill
 * newsList in place and restart the rotation from the first headline. A failure clears the
 * headline text.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.PrefetchTask;

import java.util.Collection;

class NewsListRequest extends PrefetchTask {
    final HomeFragment fragment;

    NewsListRequest(HomeFragment homefragment) {
        super();
        fragment = homefragment;
    }

    @Override
    public ResponseBean fetchResult() {
        return (new InformationApi()).getPagedList("infomationAction.findNews", "1", "10");
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        fragment.newsList.clear();
        // The fresh response object is a collection of items, while the cached response wraps a
        // ListBean whose model list is used.
        fragment.newsList.addAll((Collection) responseBean.getObject());
        fragment.startNewsScroll();
    }

    @Override
    public ResponseBean prefetch() {
        return loadCachedList("infomationAction.findNews", NewsDetailBean.class);
    }

    @Override
    public void onFailure(ResponseBean responseBean) {
        fragment.newsTextView.setText("");
    }

    @Override
    public void onPrefetched(ResponseBean responseBean) {
        fragment.newsList.clear();
        fragment.newsList.addAll(((ListBean) responseBean.getObject()).getModelList());
        fragment.startNewsScroll();
    }
}
