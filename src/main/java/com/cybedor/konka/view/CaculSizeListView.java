/*
 * List built on BaseListView that measures to its full content height and reports size changes
 * through its own listener.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.util.AttributeSet;

public class CaculSizeListView extends BaseListView {

	/**
	 * This field is separate from the superclass listener. It is called here, and BaseListView's
	 * listener is still reached through super.onSizeChanged.
	 */
	private ScrollOffsetListener sizeListener;

	public CaculSizeListView(Context context) {
		super(context);
	}

	public CaculSizeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CaculSizeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures to the full content height, as in the grid variant: the huge AT_MOST height
		// keeps all rows unclipped.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * listView的onSizeChanged方法 主要是设置SizeChangeListener监听
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (sizeListener != null) {
			sizeListener.onScrollOffsetChanged(w, h, oldw, oldh);
		}

		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * 设置大小改变监听器
	 * 
	 * @param listener
	 */
	public void setOnSizeChangListener(ScrollOffsetListener listener) {

		sizeListener = listener;
	}
}
