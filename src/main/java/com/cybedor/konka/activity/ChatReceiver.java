/*
 * Forwards each received broadcast to the activity's handleBroadcast, so a subclass's override of
 * that method decides how to react.
 */
package com.cybedor.konka.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChatReceiver extends BroadcastReceiver {

    final BaseActivity2 activity;

    ChatReceiver(BaseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handleBroadcast(context, intent);
    }
}
