/*
 * Grid for long-press reordering. Each ACTION_DOWN in onInterceptTouchEvent records the touch
 * point and installs a DragStartListener as the long-click handler. While dragView exists and
 * dragPosition is valid, onTouchEvent moves that floating image with the finger and calls
 * animateReorder to slide the items between dragPosition and the item under the finger by one cell
 * each. On release it removes the image and switches the DragGridAdapter into drag mode. The grid
 * also measures to its full content height.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;

import com.cybedor.konka.adapter.DragGridAdapter;
import com.cybedor.konka.util.DensityUtil;

/**
 * 拖拽排序控件
 */
public class DragGridView extends GridView {

	/**
	 * Index of the item that the current loop pass in animateReorder is animating.
	 */
	private int animPosition;

	/**
	 * 开始拖动的位置
	 */
	public int startX;
	public int startY;
	/**
	 * 开始点击的位置
	 */
	public int downX;
	public int downY;
	/**
	 * 拖动的位置
	 */
	public int dragPosition;
	/**
	 * 上次停留的位置
	 */
	int lastPosition;
	/**
	 * 拖动item与点击点的偏差值
	 */
	int offsetX;
	int offsetY;
	int touchOffsetX;// 拖动item X坐标与touch X坐标的偏差
	int touchOffsetY;// 拖动item Y坐标与touch Y坐标的偏差

	/**
	 * 拖动item 宽度和高度
	 */
	int itemWidth;
	int itemHeight;

	/**
	 * 整个GridView 滚动量
	 */
	int scrollOffset;
	/**
	 * 被拖动item所停靠的位置
	 */
	int targetPosition;

	/**
	 * x y方向的滑动范围
	 */
	int lastRowCount;
	int hitSlop;

	/**
	 * 是否正在拖动
	 */
	boolean dragging = false;

	/**
	 * 拖动视图
	 */
	private View dragView = null;
	ViewGroup dragParent = null;

	/**
	 * Fetched in createDragView at the same time dragView is set, so removeDragView only uses it
	 * when dragView is non-null.
	 */
	private WindowManager windowManager = null;

	private WindowManager.LayoutParams windowParams = null;

	Vibrator vibrator;

	/**
	 * Holds the toString of the animation last started on the item at targetPosition.
	 */
	String lastAnimationInfo;

	/**
	 * GridView列显示数量
	 */
	int columnCount = 4;

	/**
	 * 拖拽item的放大比例
	 */
	private double scaleFactor = 1.2;
	/**
	 * 水平间距
	 */
	private int horizontalSpacing = 15;
	/**
	 * 竖直间距
	 */
	private int verticalSpacing = 15;

	public DragGridView(Context context) {
		super(context);
		init(context);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 移除拖拽视图
	 */
	private void removeDragView() {
		 if(dragView != null) {
		      // The floating image was added through the WindowManager, not as a child, so it is
		      // removed there. Nulling dragView also ends the drag branch of onTouchEvent.
		      windowManager.removeView(dragView);  
		      dragView = null;
		}

	}

	/**
	 * 更新视图
	 * 
	 * @param x
	 * @param y
	 * @param rawX
	 * @param rawY
	 */
	private void updateDragView(int x, int y, int rawX, int rawY) {
		if (dragView != null) {

			// The image is placed at raw screen coordinates minus the touch offset, so the grabbed
			// point stays under the finger.
			windowParams.alpha = 0.6f;
			windowParams.x = rawX - touchOffsetX;
			windowParams.y = rawY - touchOffsetY;
			windowManager.updateViewLayout(dragView, windowParams);
		}

	}

	/**
	 * 结束拖拽
	 */
	final void endDrag() {
		// The cast requires the adapter to be a DragGridAdapter.
		DragGridAdapter adapter = ((DragGridAdapter) getAdapter());
		adapter.setDragEnabled(false);
	}

	/**
	 * 开始拖拽
	 * 
	 * @param x
	 * @param y
	 */
	private void startDrag(int x, int y) {
		//将正在拖拽item的position赋值给targetPosition.在拖拽过程中，会将拖拽item不断在GridView中交换，targetPosition始终是拖拽item的当前位置
		targetPosition = pointToPosition(x, y);
		// notifyDataSetChanged makes the grid rebuild its items after the adapter enters drag
		// mode.
		DragGridAdapter adapter = ((DragGridAdapter) getAdapter());
		adapter.setDragEnabled(true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 生成移动动画
	 * 
	 * @param toXDelta
	 *            移动结束时X坐标
	 * @param toYDelta
	 *            移动结束时Y坐标
	 * @return Animation 动画
	 */
	public Animation createMoveAnimation(float toXDelta, float toYDelta) {
		// Deltas are fractions of the moving view's own size, so 1.0 shifts it by one item width.
		// Fill-after keeps it at the end position after the 300 ms run.
		TranslateAnimation mTranslateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				toXDelta, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, toYDelta);
		mTranslateAnimation.setFillAfter(true);
		mTranslateAnimation.setDuration(300);
		return mTranslateAnimation;
	}

	/**
	 * 更新拖动时Item位置
	 * 
	 * @param x
	 * @param y
	 */
	public void animateReorder(int x, int y) {
		int position = pointToPosition(x, y);
		// position > 0 also rules out -1 and position 0, so the first item never becomes a target.
		if (position > 0 && position != -1 && position != dragPosition) {
			targetPosition = position;
			// 如果上一个交互点位置不是当前是被移动的ITEM点,则将被移动的ITEM位置赋值给位置标记
			if (dragPosition != lastPosition) {
				dragPosition = lastPosition;
			}
			int moveOffset = 0; // 拖动距离

			// 判断两个或更多个空位的移动情况
			if (dragPosition != lastPosition && dragPosition == targetPosition) {
				moveOffset = 0;
			} else {
				// Example: dragging from 2 to 6 gives moveOffset 4, so items 3 to 6 each slide one
				// cell toward the origin.
				moveOffset = targetPosition - dragPosition;
			}
			// 如果移动距离不为0
			if (moveOffset != 0) {
				// 返回绝对相对值
				int moveCount = Math.abs(moveOffset);
				// 当前位置不是拖动项时
				if (position != dragPosition) {
					((ViewGroup) getChildAt(dragPosition)).setVisibility(View.INVISIBLE);
					// 计算拖动的XY比例
					float horStep = (float) horizontalSpacing / itemWidth + 1;
					// A one-cell step in item units is spacing / size + 1. Example: width 100 px
					// and spacing 30 px give horStep 1.3 item widths.
					float verStep = (float) verticalSpacing / itemHeight + 1;
					// One pass per cell between the drag origin and the target, and each pass
					// animates the next item by one cell.
					for (int a = 0; a < moveCount; ++a) {
						// 移动的偏移量
						float xOffset = 0;
						float yOffset = 0;
						// targetPosition > dragPosition
						if (moveOffset > 0) {
							// Moving forward: the items after dragPosition, up to targetPosition,
							// shift back by one cell.
							animPosition = dragPosition + a + 1;
							// 和目标位置是同一行
							if (dragPosition / columnCount == animPosition
									/ columnCount) {
								xOffset = -horStep;
							} else {
								// The wrap test and the jump back to the row end both follow
								// columnCount, as the same-row checks do.
								if (animPosition % columnCount == 0) {
									// An item at the start of a row wraps to the end of the row
									// above. With 4 columns, item 8 moves up one row and right by
									// 3 cells.
									yOffset = -verStep;
									xOffset = (columnCount - 1) * horStep;
								} else {
									xOffset = -horStep;
								}
							}
						} else {
							// Moving backward: the items before dragPosition shift forward by one
							// cell.
							animPosition = dragPosition - a - 1;
							// 和目标位置是同一行
							if (dragPosition / columnCount == animPosition
									/ columnCount) {
								xOffset = horStep;
							} else {
								// An item at the end of a row wraps to the start of the next row.
								// With 4 columns, item 7 moves left 3 cells and down one row.
								if ((animPosition + 1) % columnCount == 0) {
									xOffset = -(columnCount - 1) * horStep;
									yOffset = verStep;
								} else {
									xOffset = horStep;
								}
							}
						}
						// 根据distance获得子View
						ViewGroup moveView = (ViewGroup) getChildAt(animPosition);

						// 计算向左侧或右侧移动一个单位
						Animation mAnimation = createMoveAnimation(xOffset,
								yOffset);
						// 动画移动到下一个位置
						moveView.startAnimation(mAnimation);
						// Only the animation on the target item is recorded.
						if (animPosition == targetPosition) {
							lastAnimationInfo = mAnimation.toString();
						}
						// Each moved item gets its own DragAnimationListener, set after the
						// animation has started.
						mAnimation.setAnimationListener(new DragAnimationListener(
								this));
					}
				}
			}
		}
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		// Only horizontalSpacing is converted from dp to pixels; verticalSpacing keeps its raw
		// value of 15.
		vibrator = (Vibrator) context.getSystemService("vibrator");
		horizontalSpacing = DensityUtil.dip2px(context, horizontalSpacing);
	}

	/**
	 * 创建拖动图像
	 * 
	 * @param bitmap
	 * @param x
	 * @param y
	 */
	public void createDragView(Bitmap bitmap, int x, int y) {
		// Any previous floating image is removed first, so at most one exists.
		removeDragView();
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = x - touchOffsetX;
		windowParams.y = y - touchOffsetY;

		// The image is scaled by 1.2; for example, a 100x80 bitmap gives a 120x96 window.
		windowParams.width = (int) (scaleFactor * bitmap.getWidth());
		windowParams.height = (int) (scaleFactor * bitmap.getHeight());
		// Not focusable and not touchable, so touches keep reaching the grid underneath.
		// LAYOUT_IN_SCREEN lets x and y act as screen coordinates.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.windowAnimations = 0;
		ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(bitmap);
		windowManager = (WindowManager) getContext().getSystemService("window");
		windowManager.addView(imageView, windowParams);
		dragView = imageView;

	}

	// 屏蔽事件
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Every new gesture records its start point and installs a fresh long-click listener built
		// from this down event.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 初始化拖动的坐标值
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			// 开始移动的坐标值
			startX = (int) ev.getX();
			startY = (int) ev.getY();
			// 设置触摸监听
			setOnItemClickListener(ev);
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * onMeasure
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Same expand-to-content measure as the other grid, so all rows are measured.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * onTouchEvent
	 * 
	 * @param ev
	 * @return
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Drag handling applies only while a floating image exists and dragPosition is valid;
		// otherwise the event goes to normal GridView handling.
		if (dragView != null && dragPosition != INVALID_POSITION) {
			super.onTouchEvent(ev);
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 初始化拖动的坐标值
				downX = (int) ev.getX();
				startX = (int) ev.getX();
				downY = (int) ev.getY();
				startY = (int) ev.getY();
				break;
			// 移除拖拽视图
			case MotionEvent.ACTION_UP:
			// Release or cancel removes the floating image, then calls startDrag with the release
			// point as targetPosition.
			case MotionEvent.ACTION_CANCEL:
				removeDragView();
				// 开始拖拽
				startDrag(x, y);
				requestDisallowInterceptTouchEvent(false);
				break;

			case MotionEvent.ACTION_MOVE:
				// 更新拖拽视图
				updateDragView(x, y, (int) ev.getRawX(), (int) ev.getRawY());
				// 动画重排
				if (!dragging) {
					// Reordering is skipped while dragging is true.
					animateReorder(x, y);
				}
				if (pointToPosition(x, y) != INVALID_POSITION) {

				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 设置长按事件监听
	 */
	public void setOnItemClickListener(MotionEvent ev) {
		// DragStartListener receives the down event of the current gesture, so the long press can
		// use where it started.
		setOnItemLongClickListener(new DragStartListener(this, ev));
	}

}
