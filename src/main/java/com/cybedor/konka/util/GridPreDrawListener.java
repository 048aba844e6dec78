/*
 * Pre-draw hook that builds a NineGridView's cells on the first frame after layout, once the
 * container's width is known; the built flag makes later frames skip the work while the listener
 * stays registered.
 */
package com.cybedor.konka.util;

import android.view.ViewTreeObserver.OnPreDrawListener;

class GridPreDrawListener implements OnPreDrawListener {
    final NineGridView grid;

    GridPreDrawListener(NineGridView grid) {
        this.grid = grid;
    }

    @Override
    public boolean onPreDraw() {
        if (!grid.built) {
            grid.measuredWidth = grid.container.getMeasuredWidth();
            grid.buildGrid();
            grid.built = true;
        }

        return true;
    }
}
