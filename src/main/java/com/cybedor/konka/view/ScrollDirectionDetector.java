/*
 * Gesture listener whose scroll callback returns true only when vertical distance exceeds
 * horizontal distance. Equal distances give false.
 */
package com.cybedor.konka.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollDirectionDetector extends GestureDetector.SimpleOnGestureListener {
  final CustomOnTouchScrollView scrollView;

  ScrollDirectionDetector(CustomOnTouchScrollView scrollView) {
    this.scrollView = scrollView;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
      float distanceY) {
    return Math.abs(distanceY) > Math.abs(distanceX);
  }
}
