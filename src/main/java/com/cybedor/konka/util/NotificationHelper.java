/*
 * Posts and cancels status-bar notifications built on a custom layout that shows the app name, a
 * title and a text; tapping one opens resultIntent through a PendingIntent. Posting again with the
 * same notifyId replaces the notification on screen, and cancelNotification removes it.
 */
package com.cybedor.konka.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.cybedor.konka.R;

/**
 * 设置状态栏通知管理类
 */
public class NotificationHelper {
	private NotificationManager manager;
	private Notification notification;

	public void cancelNotification(Context context, int notifyId) {
		manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(notifyId);
	}

	/**
	 * Uses the title as the ticker text as well.
	 */
	public void showNotificationSimple(Context context, int notifyId, String msgTitle,
			String msgContent, Intent resultIntent, int requestCode) {
		showNotification(context, notifyId, msgTitle, msgTitle, msgContent, resultIntent,
				requestCode);
	}

	public void showNotification(Context context, int notifyId, String tickerText,
			String msgTitle, String msgContent, Intent resultIntent, int requestCode) {
		// The last argument of getActivity is the PendingIntent flags slot; update-current and
		// immutable are passed as that value.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, requestCode,
				resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		// Ongoing plus auto-cancel: the user cannot swipe it away, but tapping it removes it.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = Notification.DEFAULT_LIGHTS;
		// Blue LED, on for 5000 ms per cycle.
		notification.ledARGB = Color.BLUE;
		notification.ledOnMS = 5000;
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = tickerText;
		notification.when = System.currentTimeMillis();
		notification.contentView = new RemoteViews(context.getPackageName(),
				R.layout.layout_notification);
		// The top line always shows the app name from AppInfo; msgTitle and msgContent fill the
		// other two views.
		notification.contentView.setTextViewText(R.id.titleMsg, AppInfo.getAppName());
		notification.contentView.setTextViewText(R.id.tv_msgTitle, msgTitle);
		notification.contentView.setTextViewText(R.id.tv_msgContent, msgContent);
		notification.contentIntent = resultPendingIntent;
		manager.notify(notifyId, notification);
	}
}
