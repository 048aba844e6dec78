/*
 * Converts between dp and pixels with the display density, and reads the screen and status bar
 * sizes of the context's resources in pixels.
 */
package com.cybedor.konka.util;

import android.content.Context;

/**
 * dp/px conversion and screen sizes.
 */
public class DensityUtil {

	public static int dip2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 7dp at density 1.5 gives 10.5
		// + 0.5 = 11px.
		return (int) (dp * density + 0.5f);
	}

	public static int px2dip(Context context, float px) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (px / density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getStatusBarHeight(Context context) {
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Gives 0 when the platform has no status_bar_height dimension.
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}
