/*
 * Handles messages on the looper of the thread that created it. It passes message 1's payload,
 * cast to ResponseBean, to the activity, and ignores other codes.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

/**
 * Main-thread handler of the robot article screen: message 1 carries the loaded article.
 */
class RobotNewsHandler extends Handler {
    final RobotNewsActivity activity;

    RobotNewsHandler(RobotNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.handleResult((ResponseBean) msg.obj);
                break;

            default:
                break;
        }
        // The base Handler implementation is empty, so this call adds no behaviour.
        super.handleMessage(msg);
    }
}
