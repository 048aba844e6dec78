/*
 * Reads one page of locally stored messages for the chat target and puts them in front of the
 * message list. loadingHistory is set while fetching and cleared on both outcomes; the pull
 * listener checks it before starting another load. Page 0 also sends the welcome message.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.RobotChatBean;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.Collection;
import java.util.List;

/**
 * 加载本地聊天记录
 */
class OfficialChatHistoryLoadTask extends DataTask {

    final OfficialChatActivity activity;

    OfficialChatHistoryLoadTask(OfficialChatActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDataSuccess(DataResponse data) {
        // 停止加载
        activity.loadingHistory = false;

        // 添加数据
        activity.messageList.addAll(0, (Collection<RobotChatBean>) data.getData());

        if (activity.page == 0) {
            activity.sendMessage("welcome", false);
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();

        // After the first page, an empty message list shows a "no data" toast. The page counter
        // advances in either case.
        if (activity.page != 0 && activity.messageList.size() == 0) {
            ToastUtil.show(activity, activity.getString(R.string.no_data_available_now));
        }
        activity.page++;
    }

    @Override
    public DataResponse fetchData() {
        // 标记加载
        activity.loadingHistory = true;

        List<RobotChatBean> data = activity.chatService.getChatMessageRecords(activity.targetId, activity.page);
        return newResponse(true, "", data);
    }

    @Override
    public void onDataFailure(DataResponse data) {
        activity.loadingHistory = false;
    }
}
