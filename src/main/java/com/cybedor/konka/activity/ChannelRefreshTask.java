/*
 * Reloads a channel's news at the current pageIndex, replaces channelList with the result and
 * advances pageIndex by one. On failure it shows the server's info text.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.HomeDataBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class ChannelRefreshTask extends ProgressTask {

    final ChannelActivity activity;

    ChannelRefreshTask(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        // Uses pageIndex as it stands. For example, after two loaded pages it is 3, so this
        // fetches page 3 and leaves pageIndex at 4.
        return activity.channelDataManager.getInformations(activity.channelId, "" + activity.pageIndex, "10", "0");
    }

    @Override
    public void onSuccess(ResponseBean commonBean) {
        activity.channelList.clear();
        activity.channelList.addAll(((HomeDataBean) commonBean.getObject()).getDataList());
        activity.channelAdapter.notifyDataSetChanged();
        activity.pageIndex++;
    }

    @Override
    public void onFailure(ResponseBean commonBean) {
        ToastUtil.show(activity, commonBean.getInfo());
    }
}
