/*
 * Tracks a grid item move animation. It marks the grid as dragging when the animation starts. When
 * the animation recorded in lastAnimationInfo ends, it moves the adapter item and updates the
 * positions.
 */
package com.cybedor.konka.view;

import android.view.animation.Animation;

import com.cybedor.konka.adapter.DragGridAdapter;

class DragAnimationListener implements Animation.AnimationListener {

  final DragGridView gridView;

  DragAnimationListener(DragGridView gridView) {
    this.gridView = gridView;
  }

  @Override
  public void onAnimationEnd(Animation animation) {

    // Ends of other animations are ignored. Only the one whose toString equals lastAnimationInfo
    // commits the move and clears dragging.
    if (animation.toString().equalsIgnoreCase(gridView.lastAnimationInfo)) {

      ((DragGridAdapter) gridView.getAdapter()).moveItem(
          gridView.lastPosition, gridView.targetPosition);
      gridView.lastPosition = gridView.targetPosition;

      gridView.dragPosition = gridView.targetPosition;
      gridView.dragging = false;
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
    gridView.dragging = true;
  }
}
