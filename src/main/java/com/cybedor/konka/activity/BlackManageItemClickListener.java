/*
 * Opens MemberInfoActivity for the tapped blocked user. It passes the account and a mode number
 * derived from the user's state, and waits for a result with request code 9.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.util.IntentUtil;

class BlackManageItemClickListener implements AdapterView.OnItemClickListener {

    final BlackManageActivity activity;

    BlackManageItemClickListener(BlackManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions index into filteredUsers, which the search watcher and the reload handler keep
        // in step with the adapter.
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(2131428230), activity.filteredUsers
                .get(position).getAccount());
        // State "4" sends 8 and state "2" sends 6. Any other state puts no int under that key.
        if ("4".equals(activity.filteredUsers.get(position).getState())) {
            bundle.putInt(activity.getString(2131428191), 8);
        } else if ("2".equals(activity.filteredUsers.get(position).getState())) {
            bundle.putInt(activity.getString(2131428191), 6);
        }
        IntentUtil.startActivityForResult(activity, MemberInfoActivity.class, bundle,
                9);
    }
}
