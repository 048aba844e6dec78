package com.cybedor.konka.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 状态栏着色: a coloured view laid over the translucent status bar of an activity's window.
 */
public class SystemBarHelper {

	private final View tintView;

	public SystemBarHelper(Activity activity) {
		tintView = new View(activity);
		// If the platform has no such dimen, the id is 0 and getDimensionPixelSize throws
		// Resources.NotFoundException.
		int heightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				activity.getResources().getDimensionPixelSize(heightId));
		params.gravity = Gravity.TOP;
		tintView.setLayoutParams(params);
		// Hidden until setTintEnabled(true).
		tintView.setVisibility(View.GONE);
	}

	public void setTintEnabled(boolean enabled) {
		tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setTintColor(int colorResId) {
		tintView.setBackgroundColor(tintView.getResources().getColor(colorResId));
	}

	/**
	 * Puts the tint over the status bar; unless fullScreen, the content is laid out below it.
	 */
	public void applyTint(boolean fullScreen, Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		// The tint goes on the decor view, over the content; a second call throws, as the view
		// already has a parent.
		decorView.addView(tintView);
		if (!fullScreen) {
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			// The first content child leaves room for the system bars, so it sits below the tint.
			content.getChildAt(0).setFitsSystemWindows(true);
		}
	}
}
