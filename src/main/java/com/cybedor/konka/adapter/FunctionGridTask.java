/*
 * Background task that reads the locally stored menus for a token. On success, it opens a web view
 * for each menu named "开始办公" and puts that menu's URL in a bundle. fetchData wraps the list in a
 * successful response, and onDataSuccess walks that list. Failures are ignored.
 */
package com.cybedor.konka.adapter;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleWebView;
import com.cybedor.konka.bean.MenuBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

class FunctionGridTask extends DataTask {

    final BaseItemAdapter owner;

    final String token;

    FunctionGridTask(BaseItemAdapter owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public DataResponse fetchData() {
        LocalDao localDao = new LocalDao();
        List<MenuBean> data = localDao.getAudistyleMenus(token);
        // Always reports success with an empty message; an empty list simply opens nothing.
        return newResponse(true, "", data);
    }

    @Override
    public void onDataSuccess(DataResponse response) {
        ArrayList<MenuBean> temp = (ArrayList<MenuBean>) response.getData();
        for (int i = 0; i < temp.size(); i++) {
            MenuBean audistlyeImageBean = temp.get(i);
            // The name match is exact, and each matching menu starts its own activity, so
            // duplicate entries open several screens.
            if (audistlyeImageBean.getMenuName().equals("开始办公")) {
                Bundle bundle = new Bundle();
                bundle.putString(owner.context.getString(R.string.bundle_key_webview), audistlyeImageBean.getUrl());
                System.out.println("=====FunctionGrid===="+audistlyeImageBean.getUrl());
                // The URL is written to standard output and also to the crash logger's trace.
                CrashLogger.trace("url", "=====FunctionGrid====" + audistlyeImageBean.getUrl());
                IntentUtil.startActivityWithBundle(owner.context, AudistyleWebView.class, bundle);
            }
        }
    }

    @Override
    public void onDataFailure(DataResponse response) {
    }

}
