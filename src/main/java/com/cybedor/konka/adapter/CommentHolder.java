/*
 * Caches the views of one news row so that recycled rows skip findViewById lookups.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentHolder {

    final CommentAdapter adapter;
    TextView titleView;
    TextView dateView;
    TextView summaryView;
    TextView detailView;
    ImageView avatar;

    CommentHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }

}
