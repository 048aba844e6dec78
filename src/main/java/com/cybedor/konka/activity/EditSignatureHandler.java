/*
 * Handles messages on the thread that created it. Message 12, the reply posted by
 * EditSignatureThread, goes to handleSaveResponse with its ResponseBean; other codes are ignored.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;

class EditSignatureHandler extends Handler {

    final EditSignatureActivity activity;

    EditSignatureHandler(EditSignatureActivity editsignatureactivity) {
        super();
        activity = editsignatureactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 12:
                activity.handleSaveResponse((ResponseBean) message.obj);
                break;
        }
    }
}
