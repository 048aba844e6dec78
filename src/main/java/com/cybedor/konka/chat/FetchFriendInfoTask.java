/*
 * Looks up the user behind a JID through ContactApi. When the status is "10000", the reply becomes
 * a UserBean that is passed to ChatDispatcher.postChatObject; any other status only logs the
 * server's info text.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.UserBean;
import com.cybedor.konka.util.CrashLogger;

/**
 * Fetches a friend's basic information and hands it to the dispatcher.
 */
class FetchFriendInfoTask implements Runnable {

    final ChatDispatcher owner;
    final String jid;

    FetchFriendInfoTask(ChatDispatcher dispatcher, String friendJid) {
        owner = dispatcher;
        jid = friendJid;
    }

    @Override
    public void run() {
        // Takes the part before the last "@", so "1001@s" yields "1001". A JID without "@" makes
        // lastIndexOf return -1, and substring then throws.
        String userNo = jid.substring(0, jid.lastIndexOf("@"));
        ResponseBean info = new ContactApi().getUserInfoByUserNo(userNo);
        if (info.getStatus().equals("10000")) {
            MemberInfoBean fInfo = (MemberInfoBean) info.getObject();
            UserBean friend = new UserBean();
            // The display name keeps the full JID, while userNo holds only the id part.
            friend.setDisplayName(jid);
            friend.setUserNo(userNo);
            friend.setNick(fInfo.getNick());
            friend.setPortrait(fInfo.getPortrait());
            friend.setStatus(fInfo.getSign());
            friend.setSex(fInfo.getSex());
            friend.setArea(fInfo.getRegion());
            friend.setPhone(fInfo.getTel());
            // The signature and the three extra fields get constant flag values here, not values
            // from the server reply.
            friend.setSignature("2");
            friend.setExtraFirst("0");
            friend.setExtraThird("0");
            friend.setEmployeeFlag(fInfo.getEmployeeFlag());
            friend.setExtraSecond("1");
            owner.postChatObject(friend);
        } else {
            CrashLogger.debug(info.getInfo());
        }
    }
}
