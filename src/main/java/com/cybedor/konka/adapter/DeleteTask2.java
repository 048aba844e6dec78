/*
 * Deletes one chat message from local storage in the background and then removes it from the
 * adapter's list. fetchData picks the group or one-to-one delete from owner.groupMode and tells
 * the DAO whether the message is the last in the list. onDataSuccess or onDataFailure then
 * receives the response.
 */
package com.cybedor.konka.adapter;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;
import com.cybedor.konka.util.ToastUtil;

class DeleteTask2 extends DataTask {
  final ChatAdapter2 owner;
  final int position;
  final String username;
  
  DeleteTask2(ChatAdapter2 owner, int position, String username) {
    this.owner = owner;
    this.position = position;
    this.username = username;
  }
  
  @Override
  public void onDataSuccess(DataResponse dataResponse) {
    // Uses the position captured when the task was created, so the list must still be in the same
    // order when this runs.
    owner.messages.remove(position);
    owner.notifyDataSetChanged();
  }
  
  @Override
  public DataResponse fetchData() {
    boolean result = false;
    LocalDao dao = new LocalDao();
    if (owner.groupMode) {
      // The flag is true only for the final index, e.g. position 4 of 5 messages. The DAO receives
      // the username, the current chat object id and this flag, but not the position itself.
      if (owner.messages.size() - 1 == position) {
        result = dao.deleteGroupChatMessage(username, TApplication.chatManager.getChatObjectId(), true);
      } else {
        result = dao.deleteGroupChatMessage(username, TApplication.chatManager.getChatObjectId(), false);
      }
    } else {
      if (owner.messages.size() - 1 == position) {
        result = dao.deleteChatMessage(username, TApplication.chatManager.getChatObjectId(), true);
      } else {
        result = dao.deleteChatMessage(username, TApplication.chatManager.getChatObjectId(), false);
      }
    }
    // On success the position is carried back; on failure the response carries the text that
    // onDataFailure shows as a toast.
    return result ? newResponse(true, "", position) : newResponse(false, "Delete Error", "");
  }

  @Override
  public void onDataFailure(DataResponse dataResponse) {
    ToastUtil.show(owner.context, dataResponse.getInfo());
  }
}
