/*
 * Dismisses the progress dialog for every incoming message. For code 7, sent by AddContactThread,
 * it then passes the search ResponseBean to ContactAddActivity.onSearchResult.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.DialogUtil;

class ContactAddHandler extends Handler {

    final ContactAddActivity activity;

    ContactAddHandler(ContactAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Done before the switch, so the progress dialog also closes for codes this handler
        // ignores.
        DialogUtil.dismissProgress();
        switch (msg.what) {
            case 7:
                ResponseBean rspb = (ResponseBean) msg.obj;
                activity.onSearchResult(rspb);
                break;
            default:
                break;
        }
    }

}
