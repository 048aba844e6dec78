/*
 * A scroll view that passes every size change to an optional listener before the default handling
 * runs.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 帖子详情界面ScrollView
 *
 */
public class PostsDetailsView extends ScrollView {
	private KeyboardVisibilityListener sizeChangeListener;
	public PostsDetailsView(Context context) {
		super(context);
	}

	public PostsDetailsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PostsDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// With no listener set, the change goes only to the scroll view's own handling.
		if(sizeChangeListener!=null) {
			sizeChangeListener.onSizeChanged(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
	public void setOnSizeChangListener(KeyboardVisibilityListener listener){
		this.sizeChangeListener=listener;
	}
}
