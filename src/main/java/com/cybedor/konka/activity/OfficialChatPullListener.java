/*
 * Handles pull-down on the chat list. When no history load is running it calls setupStatusBar;
 * otherwise it shows a "no data" toast and ends the refresh animation. Pull-up does nothing.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.pullview.PullRefreshListener;

/**
 * 下拉加载聊天记录
 */
public class OfficialChatPullListener implements PullRefreshListener {

    final OfficialChatActivity activity;

    public OfficialChatPullListener(OfficialChatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!activity.loadingHistory) {
            activity.setupStatusBar();
        } else {
            ToastUtil.show(activity, activity.getString(R.string.no_data_available_now));
            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMore() {

    }
}
