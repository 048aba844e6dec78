/*
 * Auto-scrolls the grid while an item is dragged near its top or bottom edge. While the pointer
 * stays past a scroll bound, each run re-posts itself every 25 ms; once the pointer is back
 * inside, it removes itself. Each run also re-places the dragged row with an 80-pixel offset.
 */
package com.cybedor.konka.view;

import android.view.View;

class DragScrollRunnable implements Runnable {

    final DragGridView1 gridView;

    DragScrollRunnable(DragGridView1 gridview) {
        gridView = gridview;
    }

    @Override
    public void run() {
        int speed;
        // Past the lower bound, the row is placed 80 px above its current top, so a row at 300 is
        // sent to 220.
        if (gridView.moveY > gridView.scrollDownBound) {
            speed = -80;
            gridView.handler.postDelayed(gridView.autoScrollTask, 25);
        } else if (gridView.moveY < gridView.scrollUpBound) {
            speed = 80;
            gridView.handler.postDelayed(gridView.autoScrollTask, 25);
        } else {
            speed = 0;
            gridView.handler.removeCallbacks(gridView.autoScrollTask);
        }

        gridView.updateDragTarget(gridView.moveX, gridView.moveY);
        View itemView = gridView.getChildAt(gridView.dragPosition
                - gridView.getFirstVisiblePosition());
        gridView.smoothScrollToPositionFromTop(gridView.dragPosition, speed
                + itemView.getTop());
    }
}
