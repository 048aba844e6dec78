/*
 * Runs a friend search against the server on a background thread. The result goes to the
 * activity's handler as message 7, the code ContactAddHandler passes to onSearchResult.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.HandlerUtil;

class AddContactThread extends Thread {

    final ContactAddActivity activity;
    final String name;

    AddContactThread(ContactAddActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void run() {
        ContactApi contactApi = new ContactApi();
        // The logged-in user's name is sent along with the searched name, and the other four
        // arguments are null.
        ResponseBean responseBean = contactApi.findFriends(name, TApplication
                .getCurrentUser().getUserName(), null,null,null,null);
        HandlerUtil.sendMessage(activity.handler,
                7, responseBean);
    }
}
