/*
 * Shows a short or long toast with the given text on the context.
 */
package com.cybedor.konka.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToastUtil {

	public static void show(Context context, CharSequence message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(Context context, CharSequence message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
