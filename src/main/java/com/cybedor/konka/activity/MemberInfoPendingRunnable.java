package com.cybedor.konka.activity;

import android.text.TextUtils;

import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Reads the friend's type ("1" to "4") from the local friend table, by username when known and by
 * user number otherwise, and hands it to the handler as message 3, which sets the relation state
 * and installs the menu button.
 */
class MemberInfoPendingRunnable implements Runnable {
    final MemberInfoActivity activity;

    MemberInfoPendingRunnable(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the same username-first choice as LoadMemberThread, so the type and the profile
        // belong to the same member.
        MemberInfoBean friend;
        if (!TextUtils.isEmpty(activity.memberName)) {
            friend = new LocalDao().getFriendByUsername(activity.memberName);
        } else {
            friend = new LocalDao().getFriendByUserNo(activity.memberId);
        }
        // The lookup result is dereferenced directly, so it must not be null.
        HandlerUtil.sendMessage(activity.handler, 3, friend.getMemberType());
    }
}
