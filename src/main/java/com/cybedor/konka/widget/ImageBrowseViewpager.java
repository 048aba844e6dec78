/*
 * A ViewPager whose paging by touch can be switched off through the static scrollEnabled flag.
 */
package com.cybedor.konka.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 使用外部变量scrollEnabled控制onTouchEvent方法是否处理触摸事件
 */
public class ImageBrowseViewpager extends ViewPager{

    /**
     * Static, so one value is shared by every instance; turning it off stops swiping on all pagers
     * of this class until it is set back.
     */
    public static boolean scrollEnabled=true;
	
	public ImageBrowseViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageBrowseViewpager(Context context) {
		super(context);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		return super.canScroll(v, checkV, dx, x, y);
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(scrollEnabled){
			return super.onTouchEvent(ev);
		}else{
			// Declining the event keeps the pager from paging on it.
			return false;
		}
	}
}
