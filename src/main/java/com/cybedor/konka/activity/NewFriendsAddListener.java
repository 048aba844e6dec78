/*
 * Click handler that opens the contact-add screen from the new-friends screen, passing no extras.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

class NewFriendsAddListener implements View.OnClickListener {

    final NewFriendsActivity activity;

    NewFriendsAddListener(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(activity, ContactAddActivity.class);
    }
}
