/*
 * Grid that starts dragging an item after it has been held for dragDelay ms, 1000 by default. On
 * ACTION_DOWN, dispatchTouchEvent records the pressed item, its offsets and a bitmap copy, then
 * schedules longPressTask. It cancels that task if the finger leaves the item or lifts. While
 * dragging is set and the floating image exists, onTouchEvent moves the image, swaps positions
 * through the OnItemSwapListener and reposts autoScrollTask. Release shows the hidden item again
 * and removes the image.
 */
package com.cybedor.konka.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * 拖拽排序
 *
 */
@SuppressLint("NewApi")
public class DragGridView1 extends GridView {
	/** 大小改变监听器 **/
	private ScrollStateListener sizeChangeListener;
	/** 交换位置监听器 **/
	private OnItemSwapListener changeListener;

	/**
	 * 震动器
	 */
	Vibrator vibrator;
	/**
	 * 手机状态栏的高度
	 */
	private int statusBarHeight;
	/**
	 * 手机的窗口管理类
	 */
	private WindowManager windowManager;
	/**
	 * 用于显示拖动的视图
	 */

	private ImageView dragImageView;
	/**
	 * 拖动视图的参数
	 */
	private WindowManager.LayoutParams windowParams;
	/**
	 * 拖动图像
	 */
	Bitmap dragBitmap;

	/**
	 * Bound to the constructing thread's looper, so both runnables run on that thread.
	 */
	Handler handler = new Handler();
	/**
	 * 是否正在拖动
	 */
	boolean dragging = false;

	/**
	 * 拖动时触摸点坐标
	 */
	int moveX;
	int moveY;

	/**
	 * 拖动开始时点击的位置<br>
	 * 拖动位置
	 */
	int downX;
	int downY;
	int dragPosition;
	View dragItemView = null;

	/** 拖拽响应时间 **/
	private long dragDelay = 1000;
	/**
	 * The top and bottom quarter lines of the grid, recomputed on each press; for example, height
	 * 800 gives 200 and 600.
	 */
	int scrollUpBound;
	int scrollDownBound;
	/**
	 * 拖动时GRIDVIEW Y坐标的向上偏移为rawOffsetY,向右偏移rawOffsetX
	 */
	private int rawOffsetY;
	private int rawOffsetX;
	/**
	 * 拖动时Y坐标的向上偏移为touchOffsetY,向右偏移touchOffsetX
	 */
	private int touchOffsetY;
	private int touchOffsetX;

	/**
	 * Created once and reused, so removeCallbacks can cancel exactly the pending long press.
	 */
	private Runnable longPressTask = new DragLongPressRunnable(this);

	Runnable autoScrollTask = new DragScrollRunnable(this);

	public DragGridView1(Context context) {
		this(context, null);
	}

	public DragGridView1(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragGridView1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Both system services are fetched once here and reused for every drag.
		vibrator = (Vibrator) context.getSystemService("vibrator");
		windowManager = (WindowManager) context.getSystemService("window");
		statusBarHeight = getStatusBarHeight(context);
	}

	/**
	 * 获取手机状态栏高度
	 * 
	 * @param context
	 *            上下文
	 * @return 状态栏高度
	 */
	private static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		// The context must be an Activity for the cast below to work.
		Rect frame = new Rect();
		(((Activity) context).getWindow().getDecorView())
				.getWindowVisibleDisplayFrame(frame);
		statusBarHeight = frame.top;

		// The visible frame's top can be 0, for example before layout. Then the framework's
		// internal status_bar_height dimension is read through reflection, and the result stays 0
		// if that fails.
		if (0 == statusBarHeight) {
			Class<?> dimenClass;
			try {
				dimenClass = Class.forName("com.android.internal.R$dimen");
				Object dimen = dimenClass.newInstance();
				int resourceId = Integer.parseInt(dimenClass.getField(
						"status_bar_height").get(dimen).toString());
				statusBarHeight = context.getResources().getDimensionPixelSize(
						resourceId);
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
		return statusBarHeight;
	}

	/**
	 * 移除拖动视图。
	 */
	private void removeDragImage() {
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	/**
	 * 拖动视图执行移动。
	 * 
	 * @param x
	 * @param y
	 */
	private void moveDragImage(int x, int y) {
		// Image x = touch x − offset inside the item + grid's screen x. Example: touch 150,
		// touchOffsetX 30 and rawOffsetX 20 give 140. The y value also subtracts the status bar
		// height.
		windowParams.x = x - touchOffsetX + rawOffsetX;
		windowParams.y = y - touchOffsetY + rawOffsetY - statusBarHeight;
		windowManager.updateViewLayout(dragImageView, windowParams);
		// 执行更新
		// 当触摸位置对于视图是在GridView中显示，进行overideChange节点的变换
		updateDragTarget(x, y);
		// Posted on every move after removing any pending run, so only one scroll chain exists.
		handler.removeCallbacks(autoScrollTask);
		handler.post(autoScrollTask);
	}

	/**
	 * 创建拖动视图，即将选中的Item的图像，在手指拖动时显示出来。
	 * 
	 * @param bitmap
	 *            用于显示在拖动视图中的位图
	 * @param x
	 *            onInterceptTouchEvent事件的x坐标
	 * @param y
	 *            onInterceptTouchEvent事件的y坐标
	 */
	void createDragImage(Bitmap bitmap, int x, int y) {
		removeDragImage();
		windowParams = new WindowManager.LayoutParams();
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = x - touchOffsetX + rawOffsetX;
		windowParams.y = y - touchOffsetY + rawOffsetY - statusBarHeight;
		windowParams.alpha = 0.55f; // 透明度
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Not focusable or touchable, so the floating image never takes the events that drive the
		// drag.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

		dragImageView = new ImageView(getContext());
		dragImageView.setImageBitmap(bitmap);
		windowManager.addView(dragImageView, windowParams);
	}

	/**
	 * 触摸点是否在视图中。
	 * 
	 * @param view
	 *            作为判定区域的view
	 * @param x
	 *            触摸点距离GridView左上角x坐标
	 * @param y
	 *            触摸点距离GridView左上角y坐标
	 * @return 如果触摸点在view中，返回true
	 */
	private boolean isPointInView(View view, int x, int y) {
		// All four edges count as inside, in the grid's coordinates; a null view gives false.
		boolean result = false;
		if (view != null) {
			int left = view.getLeft();
			int top = view.getTop();
			result = x >= left && x <= left + view.getWidth() && y >= top
					&& y <= top + view.getHeight();
		}
		return result;
	}

	/**
	 * 停止拖动，删除屏幕中的拖动视图，显示原隐藏的视图。
	 */
	private void stopDrag() {
		// dragPosition is an adapter position, so subtracting getFirstVisiblePosition gives the
		// child index of the item to show again.
		getChildAt(dragPosition - getFirstVisiblePosition()).setVisibility(
				View.VISIBLE);
		removeDragImage();
	}

	/**
	 * 更新拖动对象。即当手指移动到新位置，向交换节点发出更新通知
	 * 
	 * @param x
	 * @param y
	 */
	final void updateDragTarget(int x, int y) {
		// Only a different, valid position swaps. The item under the finger is hidden, the old
		// slot is shown, and the listener gets (old, new). Example: moving from 2 onto 5 calls
		// onItemSwap(2, 5), and dragPosition becomes 5.
		int position = pointToPosition(x, y);
		if (position != dragPosition && position != -1) {
			// 隐藏交换项
			getChildAt(position - getFirstVisiblePosition()).setVisibility(
					View.INVISIBLE);
			// 显示移动项
			getChildAt(dragPosition - getFirstVisiblePosition()).setVisibility(
					View.VISIBLE);
			if (changeListener != null) {
				changeListener.onItemSwap(dragPosition, position);
			}
			dragPosition = position; // 需要放在最后一行
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {

		// 获取触摸点
		case MotionEvent.ACTION_DOWN:

			// 延迟dragDelay后触发拖动
			handler.postDelayed(longPressTask, dragDelay);

			// Grid-local coordinates of the press.
			downX = (int) ev.getX();
			downY = (int) ev.getY();

			// If the press is not on an item, the pending long-press is removed again.
			dragPosition = pointToPosition(downX, downY);

			if (dragPosition == -1) { // 点击位置无效
				handler.removeCallbacks(longPressTask);
				return super.dispatchTouchEvent(ev);
			}

			// Converts the adapter position into a child index among the visible children.
			dragItemView = getChildAt(dragPosition
					- getFirstVisiblePosition());

			// Offset of the press inside the item, later subtracted so the floating image keeps
			// the grabbed point under the finger.
			touchOffsetY = downY - dragItemView.getTop();
			touchOffsetX = downX - dragItemView.getLeft();
			// Raw minus local gives the grid's screen origin, which places the window image.
			rawOffsetY = (int) (ev.getRawY() - downY);
			rawOffsetX = (int) (ev.getRawX() - downX);

			// 获得上下拖拽响应区域
			scrollUpBound = getHeight() / 4;
			scrollDownBound = getHeight() * 3 / 4;

			// 获取用户点击的视图，转换为BitMap，在拖动时显示。
			dragItemView.setDrawingCacheEnabled(true);
			// The drawing cache is copied before it is destroyed, so dragBitmap stays valid.
			dragBitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());
			dragItemView.destroyDrawingCache();
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			// Leaving the pressed item's bounds cancels the long press; small moves inside the
			// item keep it pending.
			if (!isPointInView(dragItemView, x, y)) {
				handler.removeCallbacks(longPressTask); // 移动的时候不触发
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(longPressTask); // 放开的时候不再触发拖动
			// Also stops the scrolling chain started by moveDragImage.
			handler.removeCallbacks(autoScrollTask);
			break;
		default:
			break;
		}
		// Every event still reaches normal dispatch; this method only schedules and cancels tasks.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * gridview的onSizeChanged方法  主要是设置SizeChangeListener监听
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A listener is optional, and it is called before the superclass handles the change.
		if (sizeChangeListener != null) {
			sizeChangeListener.onScrollStateChanged(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * 处理拖动中的事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// 长按进入拖动状态

		if (dragging && dragImageView != null) {
			// This class only ever clears dragging; moves update the image from grid-local
			// coordinates.
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				moveX = (int) ev.getX();
				moveY = (int) ev.getY();
				// 拖动视图跟随手指移动
				moveDragImage(moveX, moveY);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// stopDrag runs before dragging is cleared and uses the final dragPosition to show
				// the hidden item.
				stopDrag(); // 删除拖动视图。
				dragging = false; // 停止拖动
				break;
			default:
				break;
			}
			return true; // 如果拖动已开始，屏蔽GridView的原生事件处理。
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 设置长按时间响应时间
	 * 
	 * @param delay
	 */
	public void setDragResponseMS(long delay) {
		// Affects only presses that start after the call, because ACTION_DOWN reads the delay when
		// it posts the long press.
		this.dragDelay = delay;
	}

	/**
	 * 设置交换节点的监听器
	 * 
	 * @param listener
	 */
	public void setOnChangeListener(OnItemSwapListener listener) {
		// Only one swap listener is kept; a later call replaces it, and null turns notifications
		// off.
		changeListener = listener;
	}
}
