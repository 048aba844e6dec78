/*
 * Deletes the current friend and that friend's chat list entry from the local database, then posts
 * code 40 so that FriendInfoMessageHandler reports the result.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.CancellableTask;
import com.cybedor.konka.util.HandlerUtil;

/**
 * 删除好友
 */
class FriendInfoLoadTask extends CancellableTask {

    final ChatFriendInfoActivity activity;

    FriendInfoLoadTask(ChatFriendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        
        LocalDao dao = new LocalDao();
        dao.deleteFriend(activity.friendId);
        dao.deleteChatList(activity.friendId);
        HandlerUtil.sendMessage(activity.handler, 40);
    }
}
