/*
 * Holds the label view of one question row, kept as the row's tag for reuse.
 */
package com.cybedor.konka.adapter;

import android.widget.TextView;

class CategoryHolder2 {

    final CategoryAdapter2 adapter;
    TextView label;

    CategoryHolder2(CategoryAdapter2 adapter) {
        this.adapter = adapter;
    }
}
