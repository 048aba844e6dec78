/*
 * Handles taps in the contact list. The row whose user id is "-100" clears the new-friend count
 * and opens NewFriendsActivity, and every other row opens that member's info screen.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.model.member.MemberInfoLauncher;
import com.cybedor.konka.util.IntentUtil;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ContactsActivity activity;

    ContactItemClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ContactBean3 bean = activity.displayList.get(position);
        if (bean.getUserId().equals("-100")) {
            Intent intent = new Intent();
            // Broadcasts a count of 0 on the same action and extra key that
            // CountNewFriendsRunnable uses for the real unread count.
            intent.putExtra(activity.context.getString(R.string.param_new_friends_count),
                    0);
            intent.setAction("com.cybedor.konka.messagetab.newfriendtips");
            activity.context.sendBroadcast(intent);
            // Clears the first row's count right away, then loadNewFriendCount reloads it from
            // storage.
            activity.updateItemState(0, 0);
            activity.loadNewFriendCount();
            // Request code 2 tags the result coming back from NewFriendsActivity.
            IntentUtil.startActivityForResult(activity.context,
                    NewFriendsActivity.class,
                    2);
        } else {
            // Stores the index in allFriends, not in displayList, which may be filtered or start
            // with system contacts; indexOf gives -1 if the bean is absent.
            activity.selectedIndex = activity.allFriends.indexOf(bean);
            MemberInfoLauncher.launchMemberInfo(activity.context,
                    activity.displayList.get(position));
        }
    }

}
