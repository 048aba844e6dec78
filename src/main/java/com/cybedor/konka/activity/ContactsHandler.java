/*
 * Applies the unread new-friend count that CountNewFriendsRunnable sends as message 11 in arg1. It
 * updates the state of the first list item and logs the count through CrashLogger.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.util.CrashLogger;

class ContactsHandler extends Handler {

    final ContactsActivity activity;

    ContactsHandler(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                activity.updateItemState(0, msg.arg1);
                CrashLogger.trace("counts", msg.arg1);
                break;
            default:
                break;
        }
    }

}
