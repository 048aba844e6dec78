/*
 * Caches the title, subtitle and icon views of one category row, so CategoryAdapter.getView looks
 * them up only when a row is inflated.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryHolder {
    ImageView iconView;
    TextView subtitleView;
    TextView titleView;
    final CategoryAdapter host;

    CategoryHolder(CategoryAdapter host) {
        super();
        this.host = host;
        return;
    }
}
