/*
 * ListView that reports each size change, with the new and old width and height, to an optional
 * listener before the normal handling.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BaseListView extends ListView {
	private ScrollChangeListener sizeListener;
	public BaseListView(Context context) {
		super(context);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseListView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A listener is optional, and it is called before the superclass handles the change.
		if (sizeListener != null) {
			sizeListener.onScrollChanged(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
	public void setOnSizeChangListener(ScrollChangeListener listener) {
		sizeListener = listener;
	}
}
