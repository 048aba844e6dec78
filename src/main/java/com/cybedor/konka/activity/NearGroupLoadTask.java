/*
 * Loads one page of nearby groups and merges it into the activity's list. isSelectMode is set when
 * the request starts and cleared in both result handlers, and the pull listener uses it to refuse
 * overlapping loads.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.api.NearbyApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class NearGroupLoadTask extends ProgressTask {

    final NearGroupActivity activity;
    final int page;

    NearGroupLoadTask(NearGroupActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public ResponseBean fetchResult() {
        activity.isSelectMode = true;
        return new NearbyApi().getAroundRooms("" + page);
    }

    @Override
    public void onSuccess(ResponseBean result) {
        ArrayList list = (ArrayList) result.getObject();
        CrashLogger.trace("lsit size==>" + list.size());
        // Page 1 replaces the list and other pages append to it. On success the activity's next
        // page becomes page + 1; loading page 3 sets it to 4, even when that page came back empty.
        if (page == 1) {
            activity.groups.clear();
        }

        if (list.size() <= 0) {
            ToastUtil.show(activity, activity.getString(R.string.def_text_all_loaded));
        }
        activity.page = page + 1;
        activity.listView.onRefreshComplete();
        activity.groups.addAll(list);
        activity.adapter.notifyDataSetChanged();
        activity.isSelectMode = false;
    }

    @Override
    public void onFailure(ResponseBean result) {
        ToastUtil.show(activity, result.getInfo());
        activity.isSelectMode = false;
        activity.listView.onRefreshComplete();
    }
}
