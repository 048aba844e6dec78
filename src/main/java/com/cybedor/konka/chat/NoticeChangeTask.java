/*
 * Toggles a friend's notice setting by moving the stored friend state between paired values and
 * broadcasting changenotice with the jid. Notice type "1" maps state "1" to "3" and "2" to "4" and
 * sends call-state false; type "0" maps "3" back to "1" and "4" to "2" and sends true. Nothing
 * happens when no state is stored for the jid.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;

class NoticeChangeTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final String jid;
    final String noticeType;

    NoticeChangeTask(ChatDispatcher chatDispatcher, String jid, String noticeType) {
        this.chatDispatcher = chatDispatcher;
        this.jid = jid;
        this.noticeType = noticeType;
    }

    public void run() {
        CrashLogger.debug("laiyuan" + jid);
        LocalDao localDao = new LocalDao();
        String friendState = localDao.getFriendState(jid);
        if (friendState != null) {
            CrashLogger.debug("类型" + friendState);
            Intent friendTypeIntent = new Intent();
            friendTypeIntent.setAction("com.cybedor.konka.service.ChatService.changenotice");
            friendTypeIntent.putExtra(TApplication.appContext.getString(R.string.chat_group_user_name), jid);
            // With type "1", state "2" becomes "4"; a state outside the pair, such as "3", is
            // written back unchanged.
            if ("1".equals(noticeType)) {
                if ("1".equals(friendState)) {
                    friendState = "3";
                } else if ("2".equals(friendState)) {
                    friendState = "4";
                }
                friendTypeIntent.putExtra(TApplication.appContext.getString(R.string.chat_call_state), false);
            } else if ("0".equals(noticeType)) {
                if ("3".equals(friendState)) {
                    friendState = "1";
                } else if ("4".equals(friendState)) {
                    friendState = "2";
                }
                friendTypeIntent.putExtra(TApplication.appContext.getString(R.string.chat_call_state), true);
            }
            // The broadcast is sent before updateFriendState writes the new value.
            friendTypeIntent.setPackage(TApplication.appContext.getPackageName());
            TApplication.appContext.sendBroadcast(friendTypeIntent);
            localDao.updateFriendState(jid, friendState);
        }
    }
}
