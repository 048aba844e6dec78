/*
 * GridView that measures itself tall enough to show all of its rows and reports size changes to an
 * optional listener.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CaculSizeGridView extends GridView {
	private ScrollStateListener sizeListener;

	public CaculSizeGridView(Context context) {
		super(context);
	}

	public CaculSizeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CaculSizeGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is far larger than any screen yet fits the size bits of a
		// MeasureSpec. With AT_MOST, the grid takes its full content height instead of a clipped,
		// scrolling height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * gridView的onSizeChanged方法 主要是设置SizeChangeListener监听
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A listener is optional, and it is called before the superclass handles the change.
		if (sizeListener != null) {
			sizeListener.onScrollStateChanged(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * 设置大小改变监听器
	 * 
	 * @param listener
	 */
	public void setOnSizeChangListener(ScrollStateListener listener) {
		sizeListener = listener;
	}
}
