/*
 * Caches the six child views of one chat row, so ChatAdapter.getView refills a recycled row
 * without repeated lookups.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChatViewHolder { 
	final ChatAdapter adapter;
	ChatViewHolder(ChatAdapter adapter) {
		this.adapter = adapter;
	}
	ImageView avatar;
    TextView name;
    TextView preview;
    TextView time;
    ImageView statusIcon;
    TextView unreadCount;
}
