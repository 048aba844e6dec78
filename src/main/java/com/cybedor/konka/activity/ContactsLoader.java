/*
 * Loads the friend list for ContactsActivity through PreloadTask's two paths. fetchData and
 * onDataSuccess show the friends stored locally. fetchResult requests the roster from the server
 * and keeps friends in state "1" or "3", and onSuccess merges earlier note names, sorts the result
 * and displays it. Both display paths put systemContacts ahead of the friends in displayList and
 * rebuild the adapter index. activity.friends keeps the full unfiltered roster, and refreshFriends
 * is called after it changes.
 */
package com.cybedor.konka.activity;

import android.content.Context;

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
import java.util.Collections;
import java.util.List;

class ContactsLoader extends PreloadTask {

    final ContactsActivity activity;

    ContactsLoader(ContactsActivity activity, Context context, String hint,
                   boolean retryOnFailure) {
        super(context, hint, retryOnFailure);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        ContactApi contactApi = new ContactApi();
        ResponseBean responseBean = contactApi.getMyRosters(TApplication.currentUser.getUserName(), null, null, null, null);
        // The lists are only touched when the status equals "10000"; any other response is
        // returned as received.
        if ("10000".equals(responseBean.getStatus())) {
            // friends is refilled with every roster entry, whatever its state.
            activity.friends.clear();
            activity.friends
                    .addAll((ArrayList<ContactBean3>) responseBean
                            .getObject());
            ArrayList<ContactBean3> contacts = new ArrayList<ContactBean3>();
            for (int i = 0; i < activity.friends.size(); i++) {
                if ("1".equals(activity.friends.get(i).getState()) || "3".equals(activity.friends.get(i).getState())) {
                    contacts.add(activity.friends.get(i));
                }

            }
            // Swapping in the filtered list means onSuccess sees only friends in state "1" or "3".
            responseBean.setObject(contacts);
            activity.refreshFriends();
        }
        return responseBean;
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // Snapshot taken before clearing, so each friend's earlier note name can be copied onto
        // the matching new entry.
        @SuppressWarnings("unchecked")
        ArrayList<ContactBean3> copy = (ArrayList<ContactBean3>) activity.allFriends
                .clone();
        activity.allFriends.clear();
        activity.allFriends
                .addAll((List<ContactBean3>) response.getObject());
        // Entries are matched by user id and the first match wins; a friend with no earlier entry
        // keeps the note name it came with. With n new and m old entries this takes up to n*m
        // comparisons.
        for (int i = 0; i < activity.allFriends.size(); i++) {
            for (int j = 0; j < copy.size(); j++) {
                if (activity.allFriends.get(i).getUserId()
                        .equals(copy.get(j).getUserId())) {
                    activity.allFriends.get(i)
                            .setNoteName(copy.get(j).getNoteName());
                    break;
                }
            }
        }
        // Sorting happens before the copy, so the systemContacts inserted at index 0 stay ahead of
        // the sorted friends.
        GroupOrderComparator comparator = new GroupOrderComparator();
        Collections.sort(activity.allFriends, comparator);
        activity.displayList.clear();
        activity.displayList.addAll(activity.allFriends);
        // With 2 system contacts and 5 friends, displayList holds the 2 system entries at
        // positions 0..1 and then the 5 friends.
        activity.displayList.addAll(0, activity.systemContacts);
        activity.adapter.rebuildIndex();
        activity.adapter.notifyDataSetChanged();
        activity.refreshFriends();
    }

    @Override
    public void onDataSuccess(DataResponse response) {
        // Stored friends are shown as read, with no note-name merge and no sorting.
        activity.allFriends.clear();
        activity.allFriends.addAll((List<ContactBean3>) response.getData());
        activity.displayList.clear();
        activity.displayList.addAll(activity.allFriends);
        activity.displayList.addAll(0, activity.systemContacts);
        activity.adapter.rebuildIndex();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public DataResponse fetchData() {
        LocalDao localDao = new LocalDao();
        List<ContactBean3> friends = localDao.getFriends();
        // Wraps the stored friends in a DataResponse flagged true.
        DataResponse response = newResponse(true, "", friends);
        return response;
    }

    @Override
    public void onFailure(ResponseBean response) {
        // Shows the response's info text; allFriends and displayList are left as they were.
        ToastUtil.show(activity.context, response.getInfo());
    }
}
