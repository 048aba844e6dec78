/*
 * Caches the views of one request row, including the action button, for reuse by recycled rows.
 */
package com.cybedor.konka.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class FriendRequestHolder {

    final FriendRequestAdapter adapter;
    ImageView avatar;
    ImageView badge;
    TextView nameView;
    TextView messageView;
    Button actionButton;

    FriendRequestHolder(FriendRequestAdapter adapter) {
        this.adapter = adapter;
    }

}
