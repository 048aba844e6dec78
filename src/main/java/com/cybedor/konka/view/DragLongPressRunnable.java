/*
 * Runs after a long press on the grid. For a logged-in user only, it sets dragging, vibrates for
 * 50 ms, hides the pressed item, and passes dragBitmap and the down point to createDragImage.
 */
package com.cybedor.konka.view;

import android.view.View;

import com.cybedor.konka.util.UserSession;

class DragLongPressRunnable implements Runnable {

  final DragGridView1 gridView;

  DragLongPressRunnable(DragGridView1 gridView) {
    this.gridView = gridView;
  }

  @Override
  public void run() {

    if (UserSession.isLoggedIn()) {
      gridView.dragging = true;
      gridView.vibrator.vibrate(50);
      gridView.dragItemView.setVisibility(View.INVISIBLE);
      gridView.createDragImage(gridView.dragBitmap, gridView.downX,
          gridView.downY);
    }
  }
}
