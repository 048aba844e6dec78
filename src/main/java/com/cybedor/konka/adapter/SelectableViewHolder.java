/*
 * Caches a department row's index tag, name, arrow and background views, with the owning
 * DepartmentAdapter.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SelectableViewHolder {

    final DepartmentAdapter adapter;

    TextView tagText;
    TextView nameText;
    ImageView arrowIcon;
    View background;

    SelectableViewHolder(DepartmentAdapter adapter) {
        this.adapter = adapter;
    }
}
