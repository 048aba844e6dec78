/*
 * Stores an incoming friend in the local database and tells the contacts screen by broadcast. Only
 * while a user is logged in, it also shows a notification that opens NewFriendsActivity. The
 * notification uses the new-friend wording unless the friend's signature is "6".
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.NewFriendsActivity;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.NotificationHelper;

/**
 * Saves a new friend and posts a notification for it.
 */
class NewFriendNotifier implements Runnable {

    final ChatDispatcher owner;
    final UserBean friend;

    NewFriendNotifier(ChatDispatcher dispatcher, UserBean newFriend) {
        owner = dispatcher;
        friend = newFriend;
    }

    @Override
    public void run() {
        LocalDao dao = new LocalDao();
        dao.saveNewFriend(friend);
        Intent broadcast = new Intent();
        // The broadcast goes out before the login check, so listeners are told even when no
        // notification follows.
        broadcast.setAction("com.cybedor.konka.contanttab.getnewfriend");
        TApplication.appContext.sendBroadcast(broadcast);
        if (!TApplication.loggedIn)
            return;
        String title = TApplication.appContext.getString(R.string.new_friend);
        // For example, nick "Ann" gives "Ann" followed by the say_hello text.
        String content = friend.getNick() + TApplication.appContext.getString(R.string.say_hello);
        // Request type "6" switches the notification to a system message about joining a group;
        // getSignature must not be null here.
        if (friend.getSignature().equals("6")) {
            title = TApplication.appContext.getString(R.string.system);
            // In this case the user number, the agree_join_group text and the nick are
            // concatenated in that order.
            content = friend.getUserNo() + TApplication.appContext.getString(R.string.agree_join_group) + friend.getNick();
        }
        Intent intent = new Intent();
        intent.setClass(TApplication.appContext, NewFriendsActivity.class);
        NotificationHelper helper = new NotificationHelper();
        helper.showNotificationSimple(TApplication.appContext, 1, title, content, intent, 0);
    }
}
