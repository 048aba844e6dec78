/*
 * Caches the seven row views that BlackListAdapter.getView looks up once and stores as the row's
 * tag, along with the owning adapter.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder2 {

    final BlackListAdapter adapter;

    ImageView flagView;
    ImageView vipView;
    ImageView avatarView;
    TextView titleText;
    TextView subtitleText;
    TextView detailText;
    TextView countText;

    ContactViewHolder2(BlackListAdapter adapter) {
        this.adapter = adapter;
    }
}
