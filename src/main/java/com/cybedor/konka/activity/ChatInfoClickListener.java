/*
 * Opens the account's info screen with request code 44 so the result comes back to this chat
 * screen. The activity's audistyle bean is passed serialized under the common_dispacher key.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class ChatInfoClickListener implements View.OnClickListener {

    final AudistyleChatActivity activity;

    ChatInfoClickListener(AudistyleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(activity.getString(R.string.common_dispacher), activity.audistyle);
        IntentUtil.startActivityForResult(activity, AudistyleInfoActivity.class, bundle, 44);
    }
}
