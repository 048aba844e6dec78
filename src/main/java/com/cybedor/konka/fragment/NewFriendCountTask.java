/*
 * Reads the unread new-friend count from the local store in fetchData. onDataSuccess then
 * broadcasts it to the messages tab and shows it on the new-friends header row. Failures do
 * nothing.
 */
package com.cybedor.konka.fragment;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

class NewFriendCountTask extends DataTask {

    final ContactsFragment contacts;

    NewFriendCountTask(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onDataSuccess(final DataResponse response) {
        // The data is the int that fetchData boxed.
        final int size = (Integer) response.getData();
        final Intent intent = new Intent();
        intent.putExtra(TApplication.appContext.getString(R.string.bundle_key_count), size);
        intent.setAction("com.cybedor.konka.messagetab.newfriendtips");
        contacts.getActivity().sendBroadcast(intent);
        // Row 0 holds the new-friends header while the headers are in displayFriends.
        contacts.setUnreadCount(0,size);
    }

    @Override
    public DataResponse fetchData() {
        final LocalDao dao = new LocalDao();
        final int size = dao.getUnreadNewFriendCount();
        return newResponse(true, "", size);
    }

    @Override
    public void onDataFailure(final DataResponse response) {
    }
}
