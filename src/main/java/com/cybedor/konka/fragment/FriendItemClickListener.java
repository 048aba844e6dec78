/*
 * Routes taps in the friends list by what the row is. The new-friends header (user id "-100")
 * clears the unread badge and opens the invitation list. Rows of type "2" open an official chat,
 * and the audience header ("-120") opens the audience list. Any other row opens a member profile.
 */
package com.cybedor.konka.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleListActivity;
import com.cybedor.konka.activity.NewFriendsActivity;
import com.cybedor.konka.activity.OfficialChatActivity;
import com.cybedor.konka.model.member.MemberInfoLauncher;
import com.cybedor.konka.util.IntentUtil;

class FriendItemClickListener implements AdapterView.OnItemClickListener {

    final ContactsFragment contacts;

    FriendItemClickListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        if (contacts.displayFriends.get(position).getUserId().equals("-100")) {
            // Count 0 resets the messages tab's badge; setUnreadCount(0,0) clears the header's own
            // badge and markNewFriendsRead stores the read state.
            final Intent i = new Intent();
            i.putExtra(contacts.getString(R.string.bundle_key_count), 0);
            i.setAction("com.cybedor.konka.messagetab.newfriendtips");
            contacts.getActivity().sendBroadcast(i);
            contacts.setUnreadCount(0,0);
            contacts.markNewFriendsRead();
            IntentUtil.startActivity(contacts.getActivity(), NewFriendsActivity.class);
        } else if (contacts.displayFriends.get(position).getType()
                .equals("2")) {
            // The bundle carries the user number twice, as id and as JID, and once more with a
            // fixed chat domain appended as the sender.
            final Bundle b = new Bundle();
            b.putString(contacts.getString(R.string.bundle_key_from), contacts.displayFriends.get(position)
                    .getUserNo() + "@im.chat.example");
            b.putString(contacts.getString(R.string.bundle_chat_username), contacts.displayFriends.get(position)
                    .getNickName());
            b.putString(contacts.getString(R.string.bundle_id), contacts.displayFriends.get(position)
                    .getUserNo());
            b.putString(contacts.getString(R.string.bundle_chat_usericon), contacts.displayFriends.get(position)
                    .getPortrait());
            b.putString(contacts.getString(R.string.bundle_key_jid), contacts.displayFriends.get(position)
                    .getUserNo());
            IntentUtil.startActivityWithBundle(contacts.getActivity(), OfficialChatActivity.class, b);
        } else if (contacts.displayFriends.get(position).getUserId().equals("-120")) {
            IntentUtil.startActivity(contacts.getActivity(), AudistyleListActivity.class);
        } else {
            // Remembers where this friend sits in friendList so an edited note name returned
            // through onActivityResult can be applied by updateFriendRemark; indexOf matches by
            // equals.
            contacts.selectedIndex = contacts.friendList.indexOf(contacts.displayFriends.get(position));
            MemberInfoLauncher.launchMemberInfo(contacts.getActivity(), contacts.displayFriends.get(position));
        }
    }
}
