/*
 * Caches a face row's two image views, static and animated, plus the owning IconListAdapter.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;

class IconViewHolder {

    final IconListAdapter adapter;
    ImageView iconView;
    ImageView animView;

    IconViewHolder(IconListAdapter adapter) {
        this.adapter = adapter;
    }
}
