/*
 * Loads friend-circle posts page by page for CircleActivity through PrefetchTask. On page 1,
 * prefetch reads a cached list that onPrefetched shows. fetchResult asks the server for ten posts
 * at pageIndex, and onSuccess appends them and advances pageIndex. pageIndex is the shared state:
 * 1 marks a fresh load that replaces the list, and each success moves it to the next page.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.Collection;

class FriendCircleLoader extends PrefetchTask {

    final CircleActivity activity;

    FriendCircleLoader(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public ResponseBean prefetch() {
        // Only the first page is read from the cache, under the findFriendsCricles key; later
        // pages return null.
        if (activity.pageIndex == 1) {
            return loadCachedList("friendCircleAction.findFriendsCricles", CircleBean.class);
        } else {
            return null;
        }
    }

    @Override
    public void onPrefetched(ResponseBean response) {
        // Replaces the whole list with the cached page; here the object is a ListBean, whereas
        // onSuccess receives the posts collection itself.
        activity.posts.clear();
        activity.posts
                .addAll(((ListBean) response.getObject())
                        .getModelList());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public ResponseBean fetchResult() {
        FriendCircleApi friendCircleApi = new FriendCircleApi();
        // Asks for 10 posts per page, and the three empty strings fill the remaining arguments.
        return friendCircleApi.getFriendCircles(
                TApplication.currentUser.getUserId(), 10, activity.pageIndex,
                "", "", "");
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // On the first page, cached or older posts are replaced. For example, at pageIndex 2 posts
        // 11-20 are appended and pageIndex becomes 3.
        if (activity.pageIndex == 1) {
            activity.posts.clear();
        }
        activity.posts.addAll((Collection<? extends CircleBean>) response
                .getObject());
        activity.adapter.notifyDataSetChanged();
        activity.pageIndex++;
        activity.progressBar.setVisibility(View.GONE);
        activity.adapter.onRefreshComplete();
    }

    /**
     * pageIndex is not advanced here, so the next load asks for the same page again.
     */
    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());
        activity.progressBar.setVisibility(View.GONE);
        activity.adapter.onRefreshComplete();
    }

}
