/*
 * Opens the member info screen for the tapped new friend, passing the entry's username under a key
 * read from a numeric string resource id.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class NewFriendsItemClickListener implements AdapterView.OnItemClickListener {

    final NewFriendsActivity activity;

    NewFriendsItemClickListener(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(2131428230), activity.friendList.get(position).getUsername());
        // Member type 2 is passed as a fixed value for every tapped entry.
        bundle.putInt(activity.getString(R.string.intent_key_member_type), 2);
        IntentUtil.startActivityWithBundle(activity, MemberInfoActivity.class, bundle);
    }
}
