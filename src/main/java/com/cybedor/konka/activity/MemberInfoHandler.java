package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

/**
 * Main-thread handler of the profile screen: 1 is the profile load result, 2 the blacklist change
 * result, 3 the friend type read from the local friend table.
 */
class MemberInfoHandler extends Handler {
    final MemberInfoActivity activity;

    MemberInfoHandler(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // obj must be a ResponseBean for 1 and 2 and a String for 3, or the cast throws on the
        // main thread. Other codes are ignored.
        switch (msg.what) {
            case 1:
                activity.handleLoadResult((ResponseBean) msg.obj);
                break;
            case 2:
                activity.handleAddResult((ResponseBean) msg.obj);
                break;
            case 3:
                activity.setRelationState((String) msg.obj);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
