/*
 * Pull-to-refresh loads page 1 and load-more loads the activity's stored next page, both through
 * loadByType. While a load is in progress, as shown by isSelectMode, either gesture only shows the
 * all-loaded toast and ends the pull state, so the list is not left waiting.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.pullview.PullRefreshListener;

public class NearGroupPullListener implements PullRefreshListener {

    final NearGroupActivity activity;

    public NearGroupPullListener(NearGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!activity.isSelectMode) {
            activity.loadByType(1);
        } else {
            ToastUtil.show(activity, activity.getString(R.string.def_text_all_loaded));
            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        if (!activity.isSelectMode) {
            activity.loadByType(activity.page);
        } else {
            ToastUtil.show(activity, activity.getString(R.string.def_text_all_loaded));
            activity.listView.onRefreshComplete();
        }
    }
}
