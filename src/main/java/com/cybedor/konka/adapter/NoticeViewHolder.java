/*
 * Caches one notice row's views for NoticeAdapter; NoticeClickListener later reads statusView and
 * hides unreadIcon from it.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder {
    
    final NoticeAdapter adapter;
    
    TextView titleView;
    
    TextView statusView;
    
    TextView contentView;
    
    TextView timeView;
    
    TextView extraView;

    View clickArea;
    
	ImageView unreadIcon;

    NoticeViewHolder(NoticeAdapter adapter) {
        this.adapter = adapter;
    }
}
