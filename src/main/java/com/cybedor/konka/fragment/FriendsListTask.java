/*
 * Loads the friend roster for the friends page in two ways. fetchData reads the locally saved
 * friends for onDataSuccess, while fetchResult queries the server for onSuccess. Both paths fill
 * friendList, rebuild displayFriends from it by dropping type "2" entries and prepending
 * headerItems, and rebuild the adapter's index. A server failure is shown as a toast with the
 * response's info text.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.sort.GroupOrderComparator;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.PreloadTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

class FriendsListTask extends PreloadTask {

    final ContactsFragment contacts;

    FriendsListTask(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResponseBean fetchResult() {
        final ContactApi api = new ContactApi();
        // Status "10000" is treated as success; any other status returns the response untouched.
        final ResponseBean result = api.getMyRosters(TApplication.currentUser.getUserName(),null,null,null,null);
        if ("10000".equals(result.getStatus())) {
            // allFriends keeps the whole roster for saving, while the result object is narrowed to
            // states "1" and "3" for display.
            contacts.allFriends.clear();
            contacts.allFriends.addAll((ArrayList<ContactBean3>) result.getObject());
            final ArrayList<ContactBean3> list = new ArrayList<ContactBean3>();
            for (int i = 0; i < contacts.allFriends.size(); ++i) {
                if ("1".equals(contacts.allFriends.get(i).getState()) || "3".equals(contacts.allFriends.get(i).getState())) {
                    list.add(contacts.allFriends.get(i));
                }
            }
            result.setObject(list);
            contacts.saveFriends();
        }
        return result;
    }

    @Override
    public void onSuccess(final ResponseBean result) {
        // The old list is copied before clearing so note names set locally survive a reload. If
        // the old list held id A with note X, the new A takes X over the server value, and entries
        // with no old match keep theirs.
        final ArrayList<ContactBean3> oldList = (ArrayList<ContactBean3>) contacts.friendList.clone();
        contacts.friendList.clear();
        contacts.friendList.addAll((ArrayList<ContactBean3>) result.getObject());
        for (int i = 0; i < contacts.friendList.size(); ++i) {
            for (int j = 0; j < oldList.size(); ++j) {
                if (contacts.friendList.get(i).getUserId().equals(oldList.get(j).getUserId())) {
                    contacts.friendList.get(i).setNoteName(oldList.get(j).getNoteName());
                    break;
                }
            }
        }
        // Sorting before filtering lets displayFriends inherit the GroupOrderComparator order.
        final GroupOrderComparator comp = new GroupOrderComparator();
        Collections.sort(contacts.friendList, comp);
        contacts.displayFriends.clear();
        for (int i = 0; i < contacts.friendList.size(); ++i) {
            if (!contacts.friendList.get(i).getType().equals("2")) {
                contacts.displayFriends.add(contacts.friendList.get(i));
            }
        }
        // Headers go in last, at index 0, so they stay above every friend.
        contacts.displayFriends.addAll(0, contacts.headerItems);
        contacts.friendsAdapter.rebuildIndex();
        contacts.friendsAdapter.notifyDataSetChanged();
        // Saves allFriends and broadcasts the home refresh after the display is updated.
        contacts.saveFriends();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataSuccess(final DataResponse response) {
        // The stored list is shown as read, without re-sorting and without carrying over earlier
        // note names.
        contacts.friendList.clear();
        contacts.friendList.addAll((Collection<? extends ContactBean3>) response.getData());
        contacts.displayFriends.clear();
        for (int i = 0; i < contacts.friendList.size(); ++i) {
            if (!contacts.friendList.get(i).getType().equals("2")) {
                contacts.displayFriends.add(contacts.friendList.get(i));
            }
        }
        contacts.displayFriends.addAll(0, contacts.headerItems);
        contacts.friendsAdapter.rebuildIndex();
        contacts.friendsAdapter.notifyDataSetChanged();
    }

    @Override
    public DataResponse fetchData() {
        final LocalDao dao = new LocalDao();
        final ArrayList<ContactBean3> list = dao.getFriends();
        return newResponse(true, "", list);
    }

    @Override
    public void onFailure(final ResponseBean responseBean) {
        ToastUtil.show(TApplication.appContext, responseBean.getInfo());
    }
}
