/*
 * Prepares a chat from a notification and opens ChatActivity. It replaces the global
 * TApplication.chatManager with a fresh ChatObjectInfoBean filled from the activity's sender and
 * message fields and the target username. It then saves that bean with UserSettingsStore and
 * passes a bundle that marks the launch as coming from a notification. The friend flag depends on
 * the local friend record for the target.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.ChatObjectInfoBean;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.chat.UserSettingsStore;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class NotifyTransitRunnable implements Runnable {

    final NotifacationTransitActivity activity;
    final String targetId;

    NotifyTransitRunnable(NotifacationTransitActivity activity, String targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void run() {

        LocalDao dao = new LocalDao();
        MemberInfoBean info = dao.getFriendByUsername(targetId);
        TApplication.chatManager = null;
        TApplication.chatManager = new ChatObjectInfoBean();
        TApplication.chatManager.setChatObjectId(activity.senderId);
        TApplication.chatManager.setChatObjectUsername(targetId);
        // Portrait takes senderName, nick takes senderIcon, the number field takes messageId, and
        // extra one takes messageTime.
        TApplication.chatManager.setPortrait(activity.senderName);

        TApplication.chatManager.setChatType("1");
        TApplication.chatManager.setChatObjectNick(activity.senderIcon);
        TApplication.chatManager.setChatObjectDixunNumber(activity.messageId);
        TApplication.chatManager.setExtraOne(activity.messageTime);
        Bundle bundle = new Bundle();
        bundle.putBoolean(activity.getString(R.string.extra_notify), true);

        // Member types "3" or "4" give extra_friend false, and "1" or "2" give true. A missing
        // type or username gives true. Any other type leaves extra_friend unset.
        if (info.getUsername() != null) {
            if (info.getNoteName() != null) {
                TApplication.chatManager.setChatObjectNote(info.getNoteName());
            }
            if (info.getMemberType() != null) {
                if ("4".equals(info.getMemberType())
                        || "3".equals(info.getMemberType())) {
                    bundle.putBoolean(activity.getString(R.string.extra_friend), false);
                } else if ("2".equals(info.getMemberType())
                        || "1".equals(info.getMemberType())) {
                    bundle.putBoolean(activity.getString(R.string.extra_friend), true);
                }
            } else {
                bundle.putBoolean(activity.getString(R.string.extra_friend), true);
            }
        } else {
            bundle.putBoolean(activity.getString(R.string.extra_friend), true);
        }

        UserSettingsStore.saveUserSettings(TApplication.chatManager);

        IntentUtil.startActivityWithBundle(activity, ChatActivity.class, bundle);
    }

}
