/*
 * Caches an option row's text view and check icon, plus the owning TextOptionAdapter.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TextOptionViewHolder {

    final TextOptionAdapter adapter;

    TextView textView;
    ImageView checkIcon;

    TextOptionViewHolder(TextOptionAdapter adapter) {
        this.adapter = adapter;
    }
}
