/*
 * Holds the single comment TextView that MemberListAdapter caches per row.
 */
package com.cybedor.konka.adapter;

import android.widget.TextView;

class MessageViewHolder {
    TextView messageText;
}
