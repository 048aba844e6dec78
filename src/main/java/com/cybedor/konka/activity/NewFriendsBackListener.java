/*
 * Click handler that finishes the new-friends activity, which closes that screen.
 */
package com.cybedor.konka.activity;

import android.view.View;

class NewFriendsBackListener implements View.OnClickListener {

    final NewFriendsActivity activity;

    NewFriendsBackListener(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
