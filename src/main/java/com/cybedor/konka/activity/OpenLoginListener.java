/*
 * Click handler that opens LoginActivity from EverLoginActivity through IntentUtil and passes no
 * data.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.util.IntentUtil;

class OpenLoginListener implements OnClickListener {
    final EverLoginActivity activity;

    OpenLoginListener(EverLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(activity, LoginActivity.class);
    }
}
