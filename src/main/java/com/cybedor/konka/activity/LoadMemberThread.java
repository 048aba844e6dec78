package com.cybedor.konka.activity;

import android.text.TextUtils;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.HandlerUtil;

/**
 * Loads the viewed member's profile from the server, by username when the caller gave one and by
 * user number otherwise, and hands the result to the handler as message 1.
 */
class LoadMemberThread extends Thread {
    final MemberInfoActivity activity;

    LoadMemberThread(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ResponseBean result;
        // The username wins when both are set; memberId is used only when memberName is null or
        // empty.
        if (!TextUtils.isEmpty(activity.memberName)) {
            result = activity.repository.getUserInfo(activity.memberName);
        } else {
            result = activity.repository.getUserInfoByUserNo(activity.memberId);
        }
        // This runs off the main thread; the handler brings the result back to it.
        HandlerUtil.sendMessage(activity.handler, 1, result);
    }
}
