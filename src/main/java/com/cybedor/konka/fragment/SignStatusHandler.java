/*
 * Redraws the fragment's sign button from signStatus whenever any message arrives, ignoring the
 * message's contents.
 */
package com.cybedor.konka.fragment;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.R;

class SignStatusHandler extends Handler {

    final UserCenterFragment fragment;

    SignStatusHandler(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Status "0" shows the sign image; any other value, including null or empty, shows nosign.
        if ("0".equals(fragment.signStatus)) {
            fragment.signButton.setBackgroundResource(R.drawable.sign);
        } else {
            fragment.signButton.setBackgroundResource(R.drawable.nosign);
        }
    }

}
