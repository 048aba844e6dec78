/*
 * Broadcast receiver that hands each intent it gets straight to its activity's handleBroadcast, so
 * the filter built in BaseActivity decides which actions arrive.
 */
package com.cybedor.konka.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseReceiver extends BroadcastReceiver
{
    final BaseActivity baseActivity;

    BaseReceiver(BaseActivity baseActivity)
    {
        super();
        this.baseActivity = baseActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        baseActivity.handleBroadcast(context, intent);
    }
}
