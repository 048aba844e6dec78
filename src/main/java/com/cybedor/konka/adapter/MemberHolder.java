/*
 * Caches the nine views of one answer row so MemberAdapter.getView finds them once per inflated
 * row; host is the adapter that built it.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MemberHolder {
    ImageView actionView;
    TextView timeView;
    View background;
    ImageView badgeView;
    ImageView avatarView;
    View bottomBar;
    TextView infoView;
    TextView nameView;
    TextView tagView;
    final MemberAdapter host;

    MemberHolder(MemberAdapter host) {
        super();
        this.host = host;
        return;
    }
}
