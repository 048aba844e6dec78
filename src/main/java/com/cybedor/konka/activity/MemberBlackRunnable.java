package com.cybedor.konka.activity;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Sets the member's blacklist flag on the server ("1" adds, "0" removes) and hands the result to
 * the handler as message 2.
 */
class MemberBlackRunnable implements Runnable {
    final MemberInfoActivity activity;
    final String flag;

    MemberBlackRunnable(MemberInfoActivity activity, String flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void run() {
        // The flag is sent as given; the handler routes message 2 to handleAddResult, which also
        // receives this result.
        ResponseBean result = activity.repository.setBlackRoster(activity.member.getJid(), flag);
        HandlerUtil.sendMessage(activity.handler, 2, result);
    }
}
