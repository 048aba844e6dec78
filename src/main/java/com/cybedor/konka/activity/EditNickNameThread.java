/*
 * Sends the whole TApplication.currentUser to UserApi.updateUserInfo on its own thread. It posts
 * the response to the activity's handler as message 12, which EditNickNameHandler routes to
 * handleSaveResponse.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.HandlerUtil;

class EditNickNameThread extends Thread {

    final EditNickNameActivity activity;

    EditNickNameThread(EditNickNameActivity editnicknameactivity) {
        super();
        activity = editnicknameactivity;
    }

    @Override
    public void run() {
        ResponseBean apimessage = (new UserApi()).updateUserInfo(TApplication.currentUser);
        HandlerUtil.sendMessage(activity.handler, 12, apimessage);
    }
}
