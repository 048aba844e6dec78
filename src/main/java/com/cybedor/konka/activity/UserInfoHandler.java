/*
 * Receives message 13 from UserInfoFetchThread on the handler's thread and passes its ResponseBean
 * to handleUpdateResult. Other messages are ignored.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

class UserInfoHandler extends Handler {
    final UserInfoActivity activity;

    UserInfoHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 13:
                // For message 13, msg.obj must hold a ResponseBean, or the cast throws.
                this.activity.handleUpdateResult((ResponseBean) msg.obj);
                return;
            default:
                return;
        }
    }

}
