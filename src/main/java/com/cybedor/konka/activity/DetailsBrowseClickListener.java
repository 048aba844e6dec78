/*
 * Handles the action buttons under the DetailsBrowseActivity pager, each acting on the page the
 * pager currently shows. Favorite hands the current position, the user id and the page's message
 * id to postComment. Comment and share each open another screen for a result under request code
 * 27.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class DetailsBrowseClickListener implements View.OnClickListener {

    final DetailsBrowseActivity activity;

    DetailsBrowseClickListener(DetailsBrowseActivity detailsbrowseactivity) {
        super();
        activity = detailsbrowseactivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_favorite:
                // The pager's current item indexes chatSessions directly, so that list must hold
                // one entry per pager page, in the same order.
                activity.postComment(activity.viewPager.getCurrentItem(), TApplication.currentUser.getUserId(), activity.chatSessions
                        .get(activity.viewPager.getCurrentItem()).getBean().getMessageId());
                break;

            case R.id.btn_comment:
                int i = activity.viewPager.getCurrentItem();
                Bundle bundle = new Bundle();
                bundle.putInt(activity.getString(R.string.bundle_position), i);
                bundle.putString(activity.getString(R.string.bundle_sightseeing_comment), activity.chatSessions.get(i).getBean().getMessageId());
                IntentUtil.startActivityForResult(activity, CommentActivity.class, bundle, 27);
                break;

            case R.id.btn_share:
                int currentPosition = activity.viewPager.getCurrentItem();
                Bundle bundle2 = new Bundle();
                // Unlike the comment case, share sends only the position, under a different key,
                // and no message id.
                bundle2.putInt(activity.getString(R.string.intent_key_position), currentPosition);
                IntentUtil.startActivityForResult(activity, PostsDetailsActivity.class, bundle2, 27);
                break;
        }
    }
}
