/*
 * Opens contact selection for the current chat partner, passing chat type "0" and the partner's
 * username from the shared chat manager; request code 24 lets this screen pick up the result.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

/**
 * 添加联系人
 */
class FriendInfoSelectContactsClickListener implements View.OnClickListener {

    final ChatFriendInfoActivity activity;

    FriendInfoSelectContactsClickListener(ChatFriendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.ChatType), "0");
        bundle.putString(activity.getString(R.string.UserName),
                TApplication.chatManager.getChatObjectUsername());
        IntentUtil.startActivityForResult(activity, SelectContactsActivity.class, bundle, 24);
    }
}
