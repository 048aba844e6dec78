/*
 * Central handler for taps inside feed rows, keyed by an action code. It records the tapped
 * position as the adapter's selectedPosition, then does one of four things: opens the author's
 * album, asks to delete the entry, shows the praise/reply popup, or handles a comment tap. A
 * comment tap either offers to delete the user's own comment or asks the parent screen to start a
 * reply.
 */
package com.cybedor.konka.adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.cybedor.konka.activity.PersonalAlbumActivity;
import com.cybedor.konka.bean.CommentBean;
import com.cybedor.konka.interf.OnItemClickListener;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.HandlerUtil;
import com.cybedor.konka.util.IntentUtil;

class ItemActionListener implements OnItemClickListener {

    final TimelineAdapter adapter;

    ItemActionListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int what, View view, int subIndex, int position, Object obj) {
        // Stored before every action so that the popup's praise and reply buttons later act on
        // this row.
        adapter.selectedPosition = position;
        switch (what) {
        case 2:
        case 3:
            Bundle bundle = new Bundle();
            bundle.putString(adapter.context.getString(2131428172), adapter.items.get(position).getUserId());
            bundle.putString(adapter.context.getString(2131428230), adapter.items.get(position).getNickName());
            bundle.putString(adapter.context.getString(2131428203), adapter.items.get(position).getPortrait());
            bundle.putString(adapter.context.getString(2131428220), adapter.items.get(position).getStatus());
            bundle.putString(adapter.context.getString(2131428164), adapter.items.get(position).getEmployeeFlag());
            IntentUtil.startActivityWithBundle(adapter.context, PersonalAlbumActivity.class, bundle);
            break;
        case 1:
            adapter.confirmDeleteFeed(position);
            break;
        case 10:
            int[] loc = new int[2];
            view.getLocationInWindow(loc);
            // The popup is placed 230 dp left of the tapped view and 25 px above it, so its 220 dp
            // width ends 10 dp left of the view.
            adapter.popupWindow.showAtLocation(adapter.listView, Gravity.TOP | Gravity.LEFT, loc[0]
                    - DensityUtil.dip2px(adapter.context, 230), loc[1] - 25);
            break;
        case 4:
            CommentBean comment = adapter.items.get(position).getCommentList().get(subIndex);

            if (comment.getUserId().equals(TApplication.currentUser.getUserId())) {
                adapter.confirmDeleteComment(position, subIndex);
            } else {
                // Adapter position p is list row p + 1, because the list has a header view.
                adapter.listView.setSelection(position + 1);
                HandlerUtil.sendMessage(adapter.parentHandler, 12, 2, position,
                        comment);
            }
            break;
        default:
            break;
        }
    }
}
