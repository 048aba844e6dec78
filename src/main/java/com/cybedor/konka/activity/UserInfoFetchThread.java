/*
 * Uploads a new head image for the current user on a background thread. It posts the response to
 * the activity's handler as message 13, where UserInfoHandler passes it to handleUpdateResult.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.HandlerUtil;

import java.util.HashMap;

class UserInfoFetchThread extends Thread {
    final UserInfoActivity activity;
    final HashMap params;

    UserInfoFetchThread(UserInfoActivity activity, HashMap hashMap) {
        this.activity = activity;
        this.params = hashMap;
    }

    @Override
    public void run() {
        // params holds the upload fields built by the caller.
        ResponseBean responseBean = new UserApi().updateHeadImage(TApplication.currentUser.getUserId(), TApplication.currentUser.getUserInfoId(), this.params);
        HandlerUtil.sendMessage(this.activity.handler, 13, responseBean);
    }
}
