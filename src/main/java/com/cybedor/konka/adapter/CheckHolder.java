/*
 * Caches the check box, container and icon of one photo grid cell, together with the
 * PhotoGridAdapter that built it.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

class CheckHolder {
    CheckBox checkBox;
    View container;
    ImageView icon;
    final PhotoGridAdapter host;

    CheckHolder(PhotoGridAdapter host) {
        super();
        this.host = host;
        return;
    }
}
