/*
 * Loads the account's menu entries for a tag from the local store. On success it builds a tab bar
 * from them in the record layout, in place of the bottom bar.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import android.view.View;

import com.cybedor.konka.bean.MenuBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;
import com.cybedor.konka.util.CategoryTabs;

class LoadFaceListTask extends DataTask {

    final AudistyleChatActivity activity;
    final String tagId;

    LoadFaceListTask(AudistyleChatActivity activity, String tagId) {
        this.activity = activity;
        this.tagId = tagId;
    }

    @Override
    public void onDataSuccess(DataResponse response) {

        // The camera button shows only once the menus load. On failure it is hidden again and the
        // bottom bar returns.
        activity.bottomBar.setVisibility(View.GONE);
        activity.recordLayout.setVisibility(View.VISIBLE);
        activity.cameraButton.setVisibility(View.VISIBLE);

        ArrayList<MenuBean> menuBeans = (ArrayList<MenuBean>) response.getData();

        // Picks go to the activity's locationListener. The old views are removed first so that
        // reloading does not stack tab bars.
        CategoryTabs categoryTabs = new CategoryTabs(activity, menuBeans);
        categoryTabs.setListener(activity.locationListener);
        activity.recordLayout.removeAllViews();
        activity.recordLayout.addView(categoryTabs.createTabBar());
        activity.recordLayout.invalidate();

    }

    @Override
    public DataResponse fetchData() {

        LocalDao localDao = new LocalDao();
        return newResponse(true, "", localDao.getAudistyleMenus(tagId));
    }

    @Override
    public void onDataFailure(DataResponse response) {
        activity.bottomBar.setVisibility(View.VISIBLE);
        activity.recordLayout.setVisibility(View.GONE);
        activity.cameraButton.setVisibility(View.GONE);

    }
}
