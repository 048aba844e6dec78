/*
 * Pull-to-refresh calls setupStatusBar when no load is running. During a load it shows the
 * all-loaded toast and ends the pull state instead. Load-more does nothing.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.pullview.PullRefreshListener;

public class NearPeoplePullListener implements PullRefreshListener {

    final NearPeopleActivity activity;

    public NearPeoplePullListener(NearPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!activity.isLoading) {
            activity.setupStatusBar();
        } else {
            ToastUtil.show(activity, activity.getString(R.string.def_text_all_loaded));
            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
    }
}
