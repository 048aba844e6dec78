/*
 * Data task that reads the locally stored menu entries for a function id. On success it looks for
 * entries whose menu name matches a fixed label. Each matching entry's URL is printed and traced,
 * then passed to the web view screen, titled with the fragment's current functionName.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleWebView;
import com.cybedor.konka.bean.MenuBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.IntentUtil;

import java.util.ArrayList;

class FunctionGridRequest extends DataTask {
    final HomeFragment fragment;
    final String functionId;

    FunctionGridRequest(HomeFragment homefragment, String s) {
        super();
        fragment = homefragment;
        functionId = s;
    }

    @Override
    public void onDataSuccess(DataResponse dataresponse) {
        // The data is treated as a list of MenuBean. Every entry is checked, so several matches
        // would each be handled in turn.
        ArrayList arraylist = (ArrayList) dataresponse.getData();
        for (int i = 0; i < arraylist.size(); i++) {
            MenuBean menubean = (MenuBean) arraylist.get(i);
            if (menubean.getMenuName().equals("\u5F00\u59CB\u529E\u516C")) {
                Bundle bundle = new Bundle();
                bundle.putString(fragment.getString(R.string.bundle_key_webview), menubean.getUrl());
                System.out.println((new StringBuilder("=====FunctionGrid====")).append(menubean.getUrl()).toString());
                CrashLogger.trace("url", (new StringBuilder("=====FunctionGrid====")).append(menubean.getUrl()).toString());
                bundle.putString(fragment.getString(R.string.key_title), fragment.functionName);
                // The web view opens only if the global debugMode flag is already true, and the
                // flag is set true right after. So with the flag false, the first match opens
                // nothing, but later matches and later runs do.
                if (TApplication.debugMode) {
                    IntentUtil.startActivityWithBundle(fragment.getActivity(), AudistyleWebView.class, bundle);
                }
                TApplication.debugMode = true;
            }
        }
    }

    @Override
    public DataResponse fetchData() {
        // Reports success with an empty message and the menus read from the local database for
        // functionId.
        return newResponse(true, "", (new LocalDao()).getAudistyleMenus(functionId));
    }

    @Override
    public void onDataFailure(DataResponse dataresponse) {
    }
}
