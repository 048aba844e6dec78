/*
 * Loads older chat messages on pull-down unless a load is already running.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.pullview.PullRefreshListener;

public class ChatPullRefreshListener implements PullRefreshListener{
    
    final ChatActivity chatActivity;
    
    public ChatPullRefreshListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onRefresh() {
        if (!chatActivity.loading) {
            chatActivity.loadMessages(1, true);
        } else {
            // When a load is already running, the refresh indicator is closed at once so the list
            // does not stay in its refreshing state.
            ToastUtil.show(chatActivity, chatActivity.getString(R.string.loading));
            chatActivity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        
    }
}
