/*
 * Caches a ContactAdapter row's title, subtitle and icon views, plus that adapter.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SimpleItemViewHolder {

    final ContactAdapter adapter;

    TextView titleText;
    TextView subtitleText;
    ImageView iconView;

    SimpleItemViewHolder(ContactAdapter adapter) {
        this.adapter = adapter;
    }
}
