/*
 * Fetches the next page of a channel's news for ChannelScrollListener and appends it to
 * channelList. It reaches the activity through the listener, and it is responsible for clearing
 * the loading flag that the listener set before starting it.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.bean.HomeDataBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class ChannelMoreTask extends ProgressTask {

    final ChannelScrollListener task;

    ChannelMoreTask(ChannelScrollListener task) {
        this.task = task;
    }

    @Override
    public ResponseBean fetchResult() {
        return task.activity.channelDataManager.getInformations(task.activity.channelId, "" + task.activity.pageIndex, "10", "0");
    }

    @Override
    public void onSuccess(ResponseBean commonBean) {
        // The footer is hidden first; the empty-page branch shows it again with the end text.
        task.activity.footerView.setVisibility(View.GONE);
        // 当size>0时，则表示还有数据
        HomeDataBean data = (HomeDataBean) commonBean.getObject();
        // A non-empty page clears loading so another scroll can load more, and advances pageIndex.
        // An empty page keeps loading true, which stops further requests, and leaves pageIndex
        // unchanged.
        if (data.getDataList().size() > 0) {
            task.activity.loading = false;
            task.activity.pageIndex++;
        } else {
            task.activity.loading = true;
            task.activity.footerView.setVisibility(View.VISIBLE);
            task.activity.footerProgress.setVisibility(View.GONE);
            task.activity.footerText.setText(2131427647);
        }
        // Items are appended here, unlike ChannelLoadTask and ChannelRefreshTask, which replace
        // the list.
        task.activity.channelList.addAll(data.getDataList());
        task.activity.channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ResponseBean commonBean) {
        // The loading flag is cleared after a failure, so a later scroll retries the load.
        task.activity.loading = false;
        task.activity.footerView.setVisibility(View.GONE);
        ToastUtil.show(task.activity, commonBean.getInfo());
    }
}
