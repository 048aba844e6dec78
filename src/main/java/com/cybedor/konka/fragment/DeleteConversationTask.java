/*
 * Deletes one conversation. fetchData removes the user's chat messages and chat-list entry through
 * LocalDao, and onDataSuccess then drops the same index from the fragment's full and filtered
 * lists and redraws.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

class DeleteConversationTask extends DataTask {

    final String userId;
    final int position;
    final MessageListFragment fragment;

    DeleteConversationTask(MessageListFragment fragment, int position, String userId) {
        this.fragment = fragment;
        this.position = position;
        this.userId = userId;
    }

    @Override
    public void onDataSuccess(DataResponse response) {

        // The same position is removed from both lists, so it must point at this conversation in
        // each one; an index past the end throws IndexOutOfBoundsException.
        fragment.messages.remove(position);
        fragment.filteredMessages.remove(position);
        fragment.adapter.notifyDataSetChanged();
        fragment.updateList(fragment.filteredMessages, 1);

    }

    @Override
    public DataResponse fetchData() {

        LocalDao localDao = new LocalDao();
        localDao.deleteChat(userId);
        localDao.deleteChatList(userId);

        // The position also rides along as response data, but onDataSuccess uses the field
        // instead.
        return newResponse(true, "", position);
    }

    @Override
    public void onDataFailure(DataResponse response) {

    }

}
