/*
 * Loads one page of a user's album posts into the personal album activity and can show a cached
 * first page before the network result arrives. fetchResult asks the server for 10 posts at the
 * activity's pageIndex. onSuccess or onFailure then updates posts, the adapter and its loading
 * flag. Only a successful load advances pageIndex, so a failed page is requested again on the next
 * load.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.Collection;

class AlbumLoadTask extends PrefetchTask {

  final PersonalAlbumActivity activity;

  final String userId;

  AlbumLoadTask(PersonalAlbumActivity activity, String userId) {
    this.activity = activity;
    this.userId = userId;
  }

  @Override
  public ResponseBean fetchResult() {
    FriendCircleApi friendCircleApi = new FriendCircleApi();

    return friendCircleApi.getFriendCircles(activity.userId, 10,
        activity.pageIndex, "", "", userId);
  }

  @Override
  public void onSuccess(ResponseBean responseBean) {
    // Page 1 replaces the whole list. On the current user's own album, the newPost upload entry is
    // put back first so it stays the top row.
    if (1 == activity.pageIndex) {
      activity.posts.clear();

      // 当访问自己的相册时，第一项显示上传项
      if (TApplication.getCurrentUser().getUserId().equals(activity.userId)) {
        activity.posts.add(activity.newPost);
      }
    }

    activity.posts.addAll((Collection<? extends CircleBean>) responseBean.getObject());
    // The date index is rebuilt from the full posts list before the adapter redraws.
    activity.postAdapter.buildDateIndex();

    activity.postAdapter.notifyDataSetChanged();
    activity.pageIndex++;

    activity.postAdapter.removeFooter();
    activity.postAdapter.loading = false;
  }

  @Override
  public ResponseBean prefetch() {
    // The cache is read only for page 1 of the current user's own album, under a key made of the
    // action name plus userId; in every other case null is returned.
    if (1 == activity.pageIndex && TApplication.getCurrentUser().getUserId().equals(userId)) {
      return loadCachedList("friendCircleAction.findFriendsCricles" + userId,
          CircleBean.class);
    }
    return null;
  }

  @Override
  public void onFailure(ResponseBean responseBean) {
    ToastUtil.show(activity, responseBean.getInfo());
    activity.postAdapter.removeFooter();
    activity.postAdapter.loading = false;
  }

  @Override
  public void onPrefetched(ResponseBean responseBean) {
    activity.posts.clear();

    // 当访问自己的相册时，第一项显示上传项
    if (TApplication.getCurrentUser().getUserId().equals(activity.userId)) {
      activity.posts.add(activity.newPost);
    }

    ListBean listBean = (ListBean) responseBean.getObject();
    activity.posts.addAll(listBean.getModelList());

    activity.postAdapter.buildDateIndex();
    activity.postAdapter.notifyDataSetChanged();
  }

}
