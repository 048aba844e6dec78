/*
 * Downloads an APK in the background while showing a custom progress notification, then offers the
 * file for install. onCreate posts the notification. onStart reads the expected size and URL from
 * the intent extras, derives a final .apk path and a .temp path in AppPaths.apkDir, posts
 * progressRunnable after one second and starts UpdateRunnable on a new thread. downloadFile
 * streams into the temp file, renames it and signals progressHandler with 1 for success or 2 for
 * failure. onDownloadComplete and onDownloadFailed stop the pending progress update, rewrite the
 * notification to a final state and stop the service.
 */
package com.cybedor.konka.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.AppUtil;
import com.cybedor.konka.util.HandlerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateService extends Service {

	private NotificationManager notificationManager;

	private Notification notification;

	/**
	 * Percentage from 0 to 100, written by the download path and by updateProgress; completion and
	 * the already-downloaded case force it to 100.
	 */
	double progress = 0;

	private String tempPath;
	String downloadUrl;
	String apkPath;
	/**
	 * Expected size parsed from the intent; it must be in bytes for progress to read as a
	 * percentage of the temp file's length.
	 */
	private Float totalSize;

	Handler progressHandler = new UpdateHandler(this);
	Runnable progressRunnable = new UpdateProgressRunnable(this);

	final void updateProgress() {
		// Division is done in float through totalSize: 512000 bytes written of 1024000 gives 50.0,
		// shown as "50%" after the int casts truncate.
		progress = new File(tempPath).length() / totalSize * 100;
		notification.contentView.setTextViewText(R.id.progressTV, getString(R.string.xiazai) + (int) progress + "%");
		notification.contentView.setProgressBar(R.id.progressBar, 100, (int) progress, false);
		// Every notify uses the same id, so each call replaces the one notification rather than
		// adding another.
		notificationManager.notify(1990052301, notification);
	}

	private void showInstallIntent(String path) {
		File apkfile = new File(path);
		if (apkfile.exists()) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction("android.intent.action.VIEW");
			intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
			// Tapping the finished notification opens the installer view for the file; if the APK
			// is absent, the empty content intent from createNotification stays.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
			notification.contentIntent = contentIntent;
		}
	}

	private void createNotification() {
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = R.drawable.app_icon;
		notification.tickerText = getString(R.string.xiazai);
		notification.when = System.currentTimeMillis();
		notification.contentView = new RemoteViews(getPackageName(), R.layout.update_fragment);
		notification.contentView.setTextViewText(R.id.progressTV, getString(R.string.xiazai) + progress + "%");
		// The bar starts indeterminate until the first updateProgress switches it to determinate.
		notification.contentView.setProgressBar(R.id.progressBar, 100, (int) progress, true);
		notification.contentIntent = contentIntent;
		// FLAG_NO_CLEAR keeps the user from dismissing it mid-download; onDestroy reads this flag
		// to tell an unfinished download from a finished one.
		notification.flags = Notification.FLAG_NO_CLEAR;
		notificationManager.notify(1990052301, notification);
	}

	private void startProgressTimer() {
		// The first progress refresh waits one second, and the worker thread lets onStart return
		// at once.
		progressHandler.postDelayed(progressRunnable, 1000);
		new Thread(new UpdateRunnable(this)).start();
	}

	final void onDownloadComplete() {
		progress = 100;
		// Removing the pending runnable keeps later progress updates from overwriting the final
		// text.
		progressHandler.removeCallbacks(progressRunnable);
		// AUTO_CANCEL replaces NO_CLEAR so the final notification can be dismissed, and so
		// onDestroy leaves it showing.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentView.setViewVisibility(R.id.progressStateTV, View.VISIBLE);
		notification.contentView.setViewVisibility(R.id.progressBar, View.GONE);
		showInstallIntent(apkPath);
		notification.contentView.setTextViewText(R.id.progressTV, getString(R.string.xiazaickjwc));
		notification.contentView.setTextViewText(R.id.progressStateTV, getString(R.string.xiazaijwc));
		notificationManager.notify(1990052301, notification);
		Intent intent = new Intent();
		intent.setAction("com.cybedor.konka.service.UpdateService");
		intent.setPackage(getPackageName());
		// The action plus setPackage addresses this service. The APK is then opened directly as
		// well as being reachable from the notification.
		stopService(intent);
		AppUtil.openFile(new File(apkPath));
	}

	final void onDownloadFailed() {
		progressHandler.removeCallbacks(progressRunnable);
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentView.setViewVisibility(R.id.progressStateTV, View.VISIBLE);
		notification.contentView.setViewVisibility(R.id.progressBar, View.GONE);
		notification.contentView.setTextViewText(R.id.progressTV, getString(R.string.xiazaishibai));
		notification.contentView.setTextViewText(R.id.progressStateTV, getString(R.string.kjshixin));
		notificationManager.notify(1990052301, notification);
		Intent intent = new Intent();
		intent.setAction("com.cybedor.konka.service.UpdateService");
		intent.setPackage(getPackageName());
		stopService(intent);
	}

	public void downloadFile(String fileUrl, String targetFileName) {
		File tempFile = new File(tempPath);
		HttpURLConnection httpCon = null;
		InputStream is = null;
		FileOutputStream os = null;
		try {
			if (!new File(AppPaths.apkDir).exists()) {
				new File(AppPaths.apkDir).mkdirs();
			}
			// An existing APK with the target name counts as done: success is signalled without
			// any network request.
			if (new File(targetFileName).exists()) {
				HandlerUtil.sendMessage(progressHandler, 1);
				progress = 100;
				return;
			} else {
				// Otherwise every file in the APK directory is deleted, old APKs and stale temp
				// files alike, before the download starts.
				for (File file : new File(AppPaths.apkDir).listFiles()) {
					file.delete();
				}
			}
			URL url = new URL(fileUrl);
			httpCon = (HttpURLConnection) url.openConnection();
			httpCon.setRequestMethod("GET");
			httpCon.setDoInput(true);
			httpCon.connect();
			// Only a 200 response is saved; any other code, a malformed URL or an I/O error
			// signals 2 instead.
			if (httpCon.getResponseCode() == 200) {
				is = httpCon.getInputStream();
				tempFile.createNewFile();
				os = new FileOutputStream(tempFile);
				int temp = -1;
				byte[] buf = new byte[1024];
				while ((temp = is.read(buf)) != -1) {
					os.write(buf, 0, temp);
				}
				os.flush();
				progress = 100;
				// The final name appears only after the whole body is written, so a partial
				// download never passes the exists check above.
				tempFile.renameTo(new File(targetFileName));
				HandlerUtil.sendMessage(progressHandler, 1);
			} else {
				HandlerUtil.sendMessage(progressHandler, 2);
			}
		} catch (MalformedURLException e) {
			HandlerUtil.sendMessage(progressHandler, 2);
		} catch (IOException e) {
			HandlerUtil.sendMessage(progressHandler, 2);
		} finally {
			try {
				if (os != null) os.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		createNotification();
	}

	@Override
	public void onDestroy() {
		// The notification is cancelled only while it is still the progress one; finished and
		// failed states set AUTO_CANCEL and are left for the user.
		if (null != notificationManager && notification.flags != Notification.FLAG_AUTO_CANCEL) {
			notificationManager.cancel(1990052301);
		}
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Extras must hold the size and URL under the resource-named keys. The file name is the
		// URL part after the last slash, so ".../app.apk" gives apkDir + "app.apk" and the temp
		// path apkDir + "app.temp".
		totalSize = Float.parseFloat(intent.getExtras().getString(getString(R.string.intent_key_apksize)));
		downloadUrl = intent.getExtras().getString(getString(R.string.intent_key_url));
		apkPath = AppPaths.apkDir + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
		tempPath = apkPath.replace(".apk", ".temp");
		startProgressTimer();
	}

}
