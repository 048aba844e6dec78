/*
 * Loads a page of group chat messages from the local database through DataTask. fetchData reads
 * messages for the chat object id held in TApplication.chatManager, passing the activity's
 * pageCount, and wraps them in a response. onDataSuccess hands the page index, the list size and
 * the list back to the activity. Failures are ignored.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

import java.util.ArrayList;

class GroupChatListLoader extends DataTask {
    final int pageIndex;
    final GroupChatActivity activity;

    GroupChatListLoader(GroupChatActivity activity, Context context, String message, boolean canceled, int pageIndex) {
        super(context, message, canceled);
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onDataSuccess(DataResponse response) {
        ArrayList<ChatShowBean> list = (ArrayList<ChatShowBean>) response.getData();
        activity.onMessagesLoaded(pageIndex, list.size(), list);
    }

    @Override
    public void onDataFailure(DataResponse response) {
    }

    @Override
    public DataResponse fetchData() {
        ArrayList<ChatShowBean> list = new LocalDao().getGroupChatMessages(TApplication.chatManager.getChatObjectId(),
                activity.pageCount);
        // Success is always reported here, so an empty list still reaches onDataSuccess with size
        // 0.
        return newResponse(true, "", list);
    }
}
