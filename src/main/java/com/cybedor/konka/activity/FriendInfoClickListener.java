/*
 * Forwards a tap to the profile screen's setupStatusBar, whichever view was tapped.
 */
package com.cybedor.konka.activity;

import android.view.View;

class FriendInfoClickListener implements View.OnClickListener {

    final ChatFriendInfoActivity activity;

    FriendInfoClickListener(ChatFriendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setupStatusBar();
    }
}
