/*
 * Caches the title, subtitle, avatar and badge views of one question row.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TopicHolder {

    final TopicAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    ImageView avatar;
    ImageView badge;

    TopicHolder(TopicAdapter adapter) {
        this.adapter = adapter;
    }
}
