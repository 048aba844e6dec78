package com.cybedor.konka.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 页面跳转. The for-result forms need an Activity as context.
 */
public class IntentUtil {

	public static void startActivity(Context context, Class<?> cls) {
		// A non-Activity context needs FLAG_ACTIVITY_NEW_TASK; startActivityInNewTask adds it.
		context.startActivity(new Intent(context, cls));
	}

	public static void startActivityWithBundle(Context context, Class<?> cls, Bundle extras) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(extras);
		context.startActivity(intent);
	}

	public static void startActivityForResult(Context context, Class<?> cls, int requestCode) {
		((Activity) context).startActivityForResult(new Intent(context, cls), requestCode);
	}

	public static void startActivityForResult(Context context, Class<?> cls, Bundle extras, int requestCode) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(extras);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	/**
	 * Opens the page and closes the current one, so going back skips it.
	 */
	public static void startActivityAndFinish(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
		// finish comes after startActivity, so the new page is already started when this one
		// closes.
		activity.finish();
	}

	public static void startActivityAndFinish(Activity activity, Class<?> cls, Bundle extras) {
		Intent intent = new Intent(activity, cls);
		intent.putExtras(extras);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * For a context that is not an Activity, the page has to start in a new task.
	 */
	public static void startActivityInNewTask(Context context, Class<?> cls, Bundle extras) {
		Intent intent = new Intent(context, cls);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(extras);
		context.startActivity(intent);
	}

	/**
	 * 打开短信编辑, with the number and text filled in.
	 */
	public static void startActivityWithValue(Context context, String phone, String message) {
		// SENDTO with a smsto: URI offers only messaging apps; sms_body fills in the text.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
		intent.putExtra("sms_body", message);
		context.startActivity(intent);
	}

	/**
	 * 返回上一页
	 */
	public static void goBack(Activity activity) {
		activity.finish();
	}
}
