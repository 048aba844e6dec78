// Stand-in for the SlidingMenu library's SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu).
// Not the real library: a FrameLayout holding a menu behind a content panel. setOpen slides the
// content aside to uncover the menu (mode 0: menu on the left, 1: on the right), leaving
// behindOffset pixels of content in view; the menu fades in from 1 - fadeDegree and a shadow of
// shadowWidth pixels lies at the content's edge. attachToActivity moves the activity's content
// (slide style 1) or its whole window (other styles) into the content panel. There are no swipe
// gestures: the menu opens and closes only through setOpen.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	private static final int MODE_LEFT = 0;
	private static final int SLIDING_CONTENT = 1;
	private static final long SLIDE_DURATION = 250;

	private final FrameLayout menuFrame;
	private final FrameLayout contentFrame;
	private int mode = MODE_LEFT;
	private int touchModeAbove;
	private int shadowWidth;
	private int behindOffset;
	private float fadeDegree;
	private boolean open;

	public SlidingMenu(Context context) {
		super(context);
		menuFrame = new FrameLayout(context);
		menuFrame.setVisibility(View.INVISIBLE);
		addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentFrame = new FrameLayout(context);
		addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setWillNotDraw(false);
	}

	public void setMode(int mode) {
		this.mode = mode;
		requestLayout();
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = slideStyle == SLIDING_CONTENT
				? (ViewGroup) activity.findViewById(android.R.id.content)
				: (ViewGroup) activity.getWindow().getDecorView();
		while (parent.getChildCount() > 0) {
			View child = parent.getChildAt(0);
			parent.removeViewAt(0);
			contentFrame.addView(child);
		}
		parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View menu) {
		menuFrame.removeAllViews();
		menuFrame.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setContent(int layoutResId) {
		contentFrame.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, contentFrame, true);
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
		if (open) {
			menuFrame.setVisibility(View.VISIBLE);
			// Fades by view alpha, unlike SlidingMenu, which darkens the menu with a black
			// overlay.
			menuFrame.setAlpha(1 - fadeDegree);
		}
		menuFrame.animate().alpha(open ? 1 : 1 - fadeDegree).setDuration(SLIDE_DURATION);
		contentFrame.animate().translationX(contentOffset()).setDuration(SLIDE_DURATION)
				.setUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(android.animation.ValueAnimator animation) {
						invalidate();
					}
				})
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						if (!SlidingMenu.this.open) {
							menuFrame.setVisibility(View.INVISIBLE);
						}
						invalidate();
					}
				});
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private float contentOffset() {
		if (!open) {
			return 0;
		}
		// Any mode but 0 opens to the right; the library's both-sides mode 2 has no case of its
		// own.
		return mode == MODE_LEFT ? menuWidth() : -menuWidth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = Math.max(0, getMeasuredWidth() - behindOffset);
		menuFrame.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = right - left;
		int menuLeft = mode == MODE_LEFT ? 0 : width - menuFrame.getMeasuredWidth();
		menuFrame.layout(menuLeft, 0, menuLeft + menuFrame.getMeasuredWidth(), bottom - top);
		contentFrame.setTranslationX(contentOffset());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		float offset = contentFrame.getTranslationX();
		// Draws its own grey gradient, where the library draws only a shadow drawable the app
		// sets.
		if (shadowWidth > 0 && offset != 0) {
			// The shadow lies on the menu, along the edge of the content that faces it.
			GradientDrawable shadow;
			int edge;
			if (offset > 0) {
				edge = (int) offset;
				shadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
						new int[] { 0x66000000, 0x00000000 });
				shadow.setBounds(edge - shadowWidth, 0, edge, getHeight());
			} else {
				edge = (int) (getWidth() + offset);
				shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
						new int[] { 0x66000000, 0x00000000 });
				shadow.setBounds(edge, 0, edge + shadowWidth, getHeight());
			}
			shadow.draw(canvas);
		}
	}
}
