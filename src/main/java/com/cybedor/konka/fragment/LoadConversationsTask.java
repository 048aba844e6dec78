/*
 * Loads the stored chat list from LocalDao in fetchData and hands it to the fragment's updateList
 * in onDataSuccess. A failure response is ignored, so the shown list stays as it was.
 */
package com.cybedor.konka.fragment;

import java.util.ArrayList;

import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

class LoadConversationsTask extends DataTask {

    final MessageListFragment fragment;

    LoadConversationsTask(MessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDataSuccess(DataResponse response) {
        // Unchecked cast: getChatList's result must be an ArrayList of ContactBean2, or this
        // throws ClassCastException.
        fragment.updateList((ArrayList<ContactBean2>) response.getData(), 1);
    }

    @Override
    public DataResponse fetchData() {
        return new DataResponse(true, "", new LocalDao().getChatList());
    }

    @Override
    public void onDataFailure(DataResponse response) {

    }

}
