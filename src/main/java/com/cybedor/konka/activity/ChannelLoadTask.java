/*
 * Loads a channel's news list. prefetch reads a cached list keyed by the channel id, and
 * onPrefetched puts it into channelList. fetchResult asks for 10 items at the current pageIndex,
 * and onSuccess replaces channelList with them. On page 1, onSuccess also shows or hides the
 * banner. When that page is short, it marks loading as done so ChannelScrollListener stops asking
 * for more pages.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.view.View;

import com.cybedor.konka.bean.HomeDataBean;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

class ChannelLoadTask extends PrefetchTask {

    final ChannelActivity activity;

    ChannelLoadTask(ChannelActivity activity, Context context, String message, boolean cancellable) {
        super(context, message, cancellable);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        ResponseBean commonBean;
        // Only page 1 passes "1" as the last argument; every other page passes "0".
        if(activity.pageIndex==1){
            commonBean = activity.channelDataManager.getInformations(activity.channelId, String.valueOf(activity.pageIndex), "10", "1");
        }else {
            commonBean = activity.channelDataManager.getInformations(activity.channelId, String.valueOf(activity.pageIndex), "10", "0");
        }
        return commonBean;
    }

    @Override
    public ResponseBean prefetch() {
        // The cache key is the fixed prefix plus channelId, so each channel has its own cached
        // list.
        return loadCachedList("infomationAction.findInformations" + activity.channelId, NewsDetailBean.class);
    }

    @Override
    public void onPrefetched(ResponseBean prefetchResult) {
        activity.channelList.clear();
        activity.channelList.addAll(((ListBean) prefetchResult.getObject()).getModelList());
        activity.channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(ResponseBean commonBean) {
        HomeDataBean data = (HomeDataBean) commonBean.getObject();
        if (activity.pageIndex == 1) {
            if (data.getBannerList() != null && data.getBannerList().size() > 0) {
                activity.adView.setVisibility(View.VISIBLE);
                activity.adView.setAdList(data.getBannerList());
            } else {
                activity.adView.setVisibility(View.GONE);
            }

            // Fewer than 10 items means there is no further page. loading then stays true, so
            // ChannelScrollListener never starts ChannelMoreTask, and the footer shows its text
            // without the spinner. For example, 7 items leave loading true and pageIndex moves to
            // 2.
            if(data.getDataList().size() < 10){
                activity.loading = true;
                activity.footerView.setVisibility(View.VISIBLE);
                activity.footerProgress.setVisibility(View.GONE);
                activity.footerText.setText(2131427647);
            }
            
        }
        // The list is replaced, not appended to, on every page. pageIndex then advances so the
        // next fetch asks for the following page.
        activity.channelList.clear();
        activity.channelList.addAll(data.getDataList());
        activity.channelAdapter.notifyDataSetChanged();
        activity.pageIndex++;
    }

    @Override
    public void onFailure(ResponseBean commonBean) {
        ToastUtil.show(activity, commonBean.getInfo());
    }
}
