/*
 * Caches a StatusAdapter row's name and status views, with a reference to the owning adapter.
 */
package com.cybedor.konka.adapter;

import android.widget.TextView;

class StatusViewHolder {

    final StatusAdapter adapter;

    TextView titleView;
    
    TextView statusView;

    StatusViewHolder(StatusAdapter adapter) {
        this.adapter = adapter;
    }
}
