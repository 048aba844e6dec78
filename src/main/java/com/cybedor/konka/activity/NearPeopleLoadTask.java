/*
 * Fetches the nearby-people page named by the activity's page counter and merges it into the
 * members list. On success it advances the counter and clears isLoading. On failure it only clears
 * the flag, shows the server message and ends the pull state.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.api.NearbyApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.Collection;

class NearPeopleLoadTask extends ProgressTask {

    final NearPeopleActivity activity;

    NearPeopleLoadTask(NearPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        return new NearbyApi().getAroundFriends(String.valueOf(activity.page));
    }

    @Override
    public void onSuccess(ResponseBean result) {
        // Page 1 clears the list first and never shows the all-loaded toast. A later page shows
        // the toast only when it returns no items, and the counter still advances.
        if (activity.page == 1) {
            activity.members.clear();
        } else if (((Collection) result.getObject()).size() <= 0) {
            ToastUtil.show(activity, activity.getString(R.string.def_text_all_loaded));
        }
        activity.page++;
        activity.isLoading = false;
        activity.members.addAll((Collection) result.getObject());
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(ResponseBean result) {
        activity.isLoading = false;
        ToastUtil.show(activity, result.getInfo());
        activity.listView.onRefreshComplete();
    }
}
