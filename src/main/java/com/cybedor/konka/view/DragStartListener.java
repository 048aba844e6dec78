/*
 * Starts a drag when a grid item is long-pressed, using the down event captured when the listener
 * was made. It marks the item's text as selected, records sizes, row count and offsets on the
 * DragGridView, snapshots the item for createDragView, and hides the original.
 */
package com.cybedor.konka.view;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cybedor.konka.R;

class DragStartListener implements AdapterView.OnItemLongClickListener {

  final DragGridView gridView;

  final MotionEvent downEvent;

  DragStartListener(DragGridView gridView, MotionEvent downEvent) {
    this.gridView = gridView;
    this.downEvent = downEvent;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
      long id) {

    int x = (int) downEvent.getX();
    int y = (int) downEvent.getY();

    gridView.lastPosition = position;
    gridView.dragPosition = position;

    // Positions below 1 return false after lastPosition and dragPosition are already set, so the
    // first item never starts a drag.
    if (gridView.lastPosition < 1) {
      return false;
    }

    // getChildAt takes an index among the visible children. For example, position 7 with first
    // visible position 4 is child 3.
    ViewGroup layout = (ViewGroup) gridView.getChildAt(gridView.dragPosition
        - gridView.getFirstVisiblePosition());
    TextView textView = (TextView) layout.findViewById(R.id.item);
    textView.setSelected(true);
    textView.setEnabled(false);

    gridView.itemHeight = layout.getHeight();
    gridView.itemWidth = layout.getWidth();

    final int count = gridView.getCount();
    gridView.scrollOffset = count;

    // number of rows, counting a partly filled last row
    int rows = gridView.scrollOffset / gridView.columnCount;
    // The row count rounds up. For example, 10 items in 4 columns give 2 full rows with 2 left
    // over, so hitSlop becomes 3. A columnCount of 0 would throw here.
    gridView.lastRowCount = gridView.scrollOffset % gridView.columnCount;
    if (gridView.lastRowCount != 0) {
      gridView.hitSlop = rows + 1;
    } else {
      gridView.hitSlop = rows;
    }

    if (gridView.dragPosition != AdapterView.INVALID_POSITION) {
      final ViewGroup dragItemView = layout;

      // Stores the touch offset from the item's top-left corner, and the offset from view
      // coordinates to raw screen coordinates, for the drag code.
      this.gridView.touchOffsetX = this.gridView.startX - dragItemView.getLeft();
      this.gridView.touchOffsetY = this.gridView.startY - dragItemView.getTop();
      this.gridView.offsetX = (int) (downEvent.getRawX() - x);
      this.gridView.offsetY = (int) (downEvent.getRawY() - y);

      this.gridView.dragParent = dragItemView;

      // The cache is rebuilt so the bitmap shows the item in its just-selected state.
      dragItemView.destroyDrawingCache();
      dragItemView.setDrawingCacheEnabled(true);
      Bitmap bitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());

      // 开始拖动
      gridView.vibrator.vibrate(50);
      gridView.createDragView(bitmap, (int) downEvent.getRawX(),
          (int) downEvent.getRawY());
      gridView.endDrag();
      dragItemView.setVisibility(View.INVISIBLE);

      gridView.dragging = false;
      gridView.requestDisallowInterceptTouchEvent(true);
      return true;

    }
    return false;
  }
}
