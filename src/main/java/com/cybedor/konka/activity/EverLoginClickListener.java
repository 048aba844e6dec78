package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler for the login button; it reads account and password from the credentials the
 * activity's input check stores, only after that check passes.
 */
class EverLoginClickListener implements OnClickListener {
    final EverLoginActivity activity;

    EverLoginClickListener(EverLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An invalid form makes no login call.
        if (activity.validateInput()) {
            activity.login(activity.user.getAccount(), activity.user.getPassword());
        }
    }
}
