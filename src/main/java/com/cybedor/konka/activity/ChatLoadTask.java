/*
 * Reads stored chat messages from the local database for the current chat object id of
 * TApplication.chatManager, passing the activity's pageCount. It hands them to onMessagesLoaded
 * together with the index given at construction and the number of messages read.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

import java.util.ArrayList;

class ChatLoadTask extends DataTask {

    final ChatActivity activity;
    final int index;

    ChatLoadTask(ChatActivity activity, Context context, String message, boolean cancellable, int index) {
        super(context, message, cancellable);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDataSuccess(DataResponse data) {
        // count is the size of this batch; for example, 15 returned messages give count 15.
        // onDataFailure does nothing, so a failed read leaves the chat unchanged.
        ArrayList messages = (ArrayList) data.getData();
        int count = messages.size();
        activity.onMessagesLoaded(index, count, messages);
    }

    @Override
    public void onDataFailure(DataResponse data) {
    }

    @Override
    public DataResponse fetchData() {
        return newResponse(true, "", new LocalDao().getChatMessages(TApplication.chatManager.getChatObjectId(),
                activity.pageCount));
    }
}
