/*
 * Opens ChatGroupInfo for the current chat through IntentUtil.startActivityForResult, with request
 * code 32. The chat object id from TApplication.chatManager is passed under a resource key.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class OpenGroupInfoListener implements OnClickListener {
    final GroupChatActivity activity;

    OpenGroupInfoListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(2131428172), TApplication.chatManager.getChatObjectId());
        IntentUtil.startActivityForResult(activity, ChatGroupInfo.class, bundle, 32);
    }
}
