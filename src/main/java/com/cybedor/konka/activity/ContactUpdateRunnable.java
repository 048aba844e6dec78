package com.cybedor.konka.activity;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Reloads the profile after a friend request went out; the jid is userNo@service, and its user
 * number is what the profile is fetched by.
 */
class ContactUpdateRunnable implements Runnable {
    final MemberInfoActivity activity;
    final String jid;

    ContactUpdateRunnable(MemberInfoActivity activity, String jid) {
        this.activity = activity;
        this.jid = jid;
    }

    /**
     * The jid must contain "@", or substring gets -1 and throws; "12345@host" is looked up as
     * "12345".
     */
    @Override
    public void run() {
        ResponseBean result = activity.repository.getUserInfoByUserNo(jid.substring(0, jid.lastIndexOf("@")));
        // Message 1 is the same one LoadMemberThread sends, so the reload goes through the normal
        // load result path.
        HandlerUtil.sendMessage(activity.handler, 1, result);
    }
}
