/*
 * Broadcast receiver that hands every broadcast it gets, with its context and intent, straight to
 * the owning fragment's onReceive method.
 */
package com.cybedor.konka.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentReceiver extends BroadcastReceiver {

    final BaseFragment fragment;

    FragmentReceiver(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.onReceive(context, intent);
    }

}
