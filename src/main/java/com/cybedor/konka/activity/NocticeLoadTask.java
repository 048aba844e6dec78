/*
 * Loads one page of training notifications into the activity's list. A refresh clears the list
 * first and a load more appends; a null or empty page adds nothing. Page numbers come from the
 * caller, and the activity's own counter is corrected only when a load more fails.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * 加载培训通知
 */
class NocticeLoadTask extends ProgressTask {

    final NocticeActivity activity;
    final int pageIndex;
    final int pageSize;
    final boolean isRefresh;

    NocticeLoadTask(NocticeActivity activity, Context context, String text, boolean show,int pageIndex, int pageSize, boolean isRefresh){
        super(context,text,show);

        this.activity = activity;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.isRefresh = isRefresh;
    }

    @Override
    public ResponseBean fetchResult() {
        UserApi api = new UserApi();
        // Both numbers go to the API as strings, page index first.
        return api.findTrainingNotifications(pageIndex+"", pageSize+"");
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // The list is cleared only after a successful response, so a failed refresh keeps the old
        // rows.
        if (isRefresh) {
            activity.noticeList.clear();
        }
        ArrayList data = (ArrayList) response.getObject();
        if (data != null && data.size() > 0) {
            activity.noticeList.addAll(data);
        }
        activity.listView.onRefreshComplete();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ResponseBean response) {
        // A failed load more gives its page back, so the next one asks for it again.
        if (!isRefresh) {
            activity.page--;
        }
        ToastUtil.show(activity.context,response.getInfo());
        activity.listView.onRefreshComplete();
    }
}
