/*
 * Looks up the stored friend relation for a user and opens ChatActivity with a bundle holding one
 * boolean flag derived from that relation.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.ChatActivity;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.IntentUtil;

class OpenChatRunnable implements Runnable {

    final MessageListFragment fragment;
    final String userId;

    OpenChatRunnable(MessageListFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        String relation = new LocalDao().getFriendState(userId);
        Bundle bundle = new Bundle();
        // A null relation sets the flag true. "3" or "4" set it false and "1" or "2" set it true,
        // while any other non-null value leaves the flag out of the bundle.
        if (relation != null) {
            if ("4".equals(relation) || "3".equals(relation)) {
                bundle.putBoolean(fragment.getString(R.string.wondianjidequxiaolaheimingdan), false);
            } else if ("2".equals(relation) || "1".equals(relation)) {
                bundle.putBoolean(fragment.getString(R.string.wondianjidequxiaolaheimingdan), true);
            }
        } else {
            bundle.putBoolean(fragment.getString(R.string.wondianjidequxiaolaheimingdan), true);
        }
        // The key comes from a string resource, so ChatActivity must read it through the same
        // resource.
        IntentUtil.startActivityWithBundle(fragment.getActivity(), ChatActivity.class, bundle);
    }

}
