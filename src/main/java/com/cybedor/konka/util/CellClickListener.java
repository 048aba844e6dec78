package com.cybedor.konka.util;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * A tap on a grid cell opens the image browser at that cell; cell ids are their indexes.
 */
class CellClickListener implements OnClickListener {
    final NineGridView grid;

    CellClickListener(NineGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View v) {
        // The view id must be the cell's index, or the browser opens at another picture.
        grid.openImageBrowser(v.getId());
    }
}
