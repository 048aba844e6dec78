/*
 * Looks up a member among the locally stored friends and opens MemberInfoActivity. The bundle
 * carries the member id, a member type code derived from the stored type and the room member flag
 * set to false.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.IntentUtil;

class OpenMemberInfoTask implements Runnable {
    final GroupMemberActivity activity;
    final String memberId;

    OpenMemberInfoTask(GroupMemberActivity activity, String memberId) {
        this.activity = activity;
        this.memberId = memberId;
    }

    @Override
    public void run() {
        LocalDao dao = new LocalDao();
        MemberInfoBean bean = dao.getFriendByUsername(memberId);
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.intent_key_userno), memberId);

        // Stored type "4" gives 8, "2" gives 6, "3" gives 7 and "1" gives 2. A null username or a
        // null type also gives 2, and any other non-null type puts no type at all. For example, a
        // stored "3" puts 7.
        if (bean.getUsername() != null) {
            if (bean.getMemberType() != null) {
                if ("4".equals(bean.getMemberType())) {
                    bundle.putInt(activity.getString(R.string.intent_key_member_type), 8);
                } else if ("2".equals(bean.getMemberType())) {
                    bundle.putInt(activity.getString(R.string.intent_key_member_type), 6);
                } else if ("3".equals(bean.getMemberType())) {
                    bundle.putInt(activity.getString(R.string.intent_key_member_type), 7);
                } else if ("1".equals(bean.getMemberType())) {
                    bundle.putInt(activity.getString(R.string.intent_key_member_type), 2);
                }
            } else {
                bundle.putInt(activity.getString(R.string.intent_key_member_type), 2);
            }
        } else {
            bundle.putInt(activity.getString(R.string.intent_key_member_type), 2);
        }

        bundle.putBoolean(activity.getString(R.string.room_member), false);
        IntentUtil.startActivityWithBundle(activity, MemberInfoActivity.class, bundle);
    }
}
