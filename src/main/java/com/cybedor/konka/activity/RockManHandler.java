/*
 * Handles messages on the looper of the thread that built it, and hands message 1's list to the
 * activity to append.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.MemberInfoBean;

import java.util.ArrayList;

/**
 * Message 1 carries the saved shake members read by RockManLoadRunnable.
 */
class RockManHandler extends Handler {
    final RockManActivity activity;

    RockManHandler(RockManActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The unchecked cast relies on the sender putting an ArrayList of members in obj.
                activity.appendRocks((ArrayList<MemberInfoBean>) msg.obj);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
