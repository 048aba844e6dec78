/*
 * Downloads an APK, named after the last URL segment, into AppPaths.apkDir under a single
 * notification with a fixed id. Bytes go to a ".temp" file that is renamed when complete. onCreate
 * posts the notification, and onStart derives the final and temp paths and calls startDownload.
 * startDownload uses the static runningTasks map keyed by URL, so a repeated start for a URL
 * already in progress does not start a second thread. A DownLoadRunnable thread runs the transfer,
 * and downloadFile sends code 1 or 2 to handler. updateProgress reads the temp file's length.
 * onDownloadFinished and onDownloadFailed clear runningTasks and stop the service;
 * onDownloadFinished also points the notification's tap at the installer.
 */
package com.cybedor.konka.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.AppUtil;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.HandlerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/*******************************************************************************
 * 下载apk的Service
 ******************************************************************************/
public class DownLoadService extends Service {

    /**
     * One fixed id for every notify and cancel call, so only one download notice exists at a time;
     * it is also the value stored in runningTasks.
     */
    private static final int NOTIFICATION_TAG = 1990052302;

    private NotificationManager notificationManager;
    private Notification notification;
    private Float fileSize;
    private FunctionBean downloadInfo;

    double progress = 0;

    String url;
    String filePath;

    /**
     * filePath with ".apk" replaced by ".temp"; bytes are written here, and updateProgress
     * measures this file.
     */
    private String tempPath;

    /**
     * Static, so it outlives one service instance in the process. Keys are URLs, and installApk,
     * onDownloadFailed and onDestroy always clear the whole map, not one entry.
     */
    private static HashMap<String, Integer> runningTasks = new HashMap<String, Integer>();

    /**
     * 更新notification中的进度条
     */
    final void updateProgress() {
        // Measures the temp file, e.g. 3000000 bytes of a 6000000 size gives 50.
        progress = (new File(tempPath).length() / fileSize * 100);
        notification.contentView.setTextViewText(R.id.notifyTxt, getString(R.string.downloading_apk)
                + ((int) progress) + "%");
        notification.contentView.setProgressBar(R.id.notifyProgressBar, 100, (int) progress, false);
        notificationManager.notify(NOTIFICATION_TAG, notification);
    }

    /**
     * Starts no activity itself: when the file exists it sets notification.contentIntent to view
     * it with the APK MIME type, so a tap on the notice opens the installer. It always clears
     * runningTasks.
     */
    private void installApk(String path) {
        File file = new File(path);
        if (file.exists()) {
            Intent completingIntent = new Intent();
            completingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            completingIntent.setAction(Intent.ACTION_VIEW);
            completingIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, completingIntent, PendingIntent.FLAG_IMMUTABLE);
            notification.contentIntent = pendingIntent;
        }
        runningTasks.clear();
    }

    /**
     * 显示notification通知
     */
    private void showNotification() {
        Intent completingIntent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, completingIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = R.drawable.ic_notice;
        notification.tickerText = getString(R.string.downloading_apk);
        notification.when = System.currentTimeMillis();
        notification.contentView = new RemoteViews(getPackageName(), R.layout.custom_notification_layout);
        notification.contentView.setTextViewText(R.id.notifyTxt, getString(R.string.downloading_apk) + "" + progress
                + "%");
        notification.contentView.setProgressBar(R.id.notifyProgressBar, 100, (int) progress, true);
        notification.contentIntent = pendingIntent;
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(NOTIFICATION_TAG, notification);
    }

    private void startDownload() {
        // A second start for the same URL while its key is present is ignored: no thread, no
        // progress task.
        if (!runningTasks.containsKey(url)) {
            runningTasks.put(url, NOTIFICATION_TAG);
            handler.postDelayed(progressTask, 1000);
            new Thread(new DownLoadRunnable(DownLoadService.this)).start();
        }
    }

    /**
     * 下载完成
     */
    final void onDownloadFinished() {
        progress = 100;
        handler.removeCallbacks(progressTask);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentView.setViewVisibility(R.id.install_tips, View.VISIBLE);
        notification.contentView.setViewVisibility(R.id.notifyProgressBar, View.GONE);
        // Must come before the notify below so the posted notice carries the new install
        // contentIntent.
        installApk(filePath);
        notification.contentView.setTextViewText(R.id.notifyTxt, getString(R.string.download_success));
        notification.contentView.setTextViewText(R.id.install_tips, getString(R.string.click_open_install_apk));
        notificationManager.notify(NOTIFICATION_TAG, notification);
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.DownLoadService");
        intent.setPackage(getPackageName());
        stopService(intent);
        AppUtil.openFile(new File(filePath));
    }

    /**
     * 下载失败
     */
    final void onDownloadFailed() {
        handler.removeCallbacks(progressTask);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentView.setViewVisibility(R.id.install_tips, View.VISIBLE);
        notification.contentView.setViewVisibility(R.id.notifyProgressBar, View.GONE);
        notification.contentView.setTextViewText(R.id.notifyTxt, getString(R.string.download_fail));
        notification.contentView.setTextViewText(R.id.install_tips, getString(R.string.msg_try_to_bytedans));
        notificationManager.notify(NOTIFICATION_TAG, notification);
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.DownLoadService");
        intent.setPackage(getPackageName());
        stopService(intent);
        runningTasks.clear();
    }

    Handler handler = new DownLoadHandler(this);

    Runnable progressTask = new DownLoadProgressRunnable(this);

    /**
     * If the final APK already exists, it reports code 1 with no network access. Otherwise it
     * deletes every file in apkDir first, so stale temp files and other APKs never pile up. A
     * partial temp left by a failure is swept on the next attempt.
     */
    public void downloadFile(String url, String filePath) {
        int count;
        InputStream is;
        OutputStream os = null;
        File dest = new File(tempPath);
        if (!new File(AppPaths.apkDir).exists()) {
            new File(AppPaths.apkDir).mkdirs();
        }
        if (!new File(filePath).exists()) {
            File fileTmpDir = new File(AppPaths.apkDir);
            File[] files = fileTmpDir.listFiles();
            for (File file : files) {
                file.delete();
            }
            try {
                URL realUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.connect();
                int responseCode = conn.getResponseCode();
                if (responseCode == 200) {
                    is = conn.getInputStream();
                    dest.createNewFile();
                    os = new FileOutputStream(dest);
                    byte[] buffer = new byte[1024];
                    count = 0;
                    while (true) {
                        int byteCount = is.read(buffer);
                        if (byteCount == -1) {
                            break;
                        }
                        os.write(buffer, 0, byteCount);
                        count += byteCount;
                    }
                    CrashLogger.trace("debug", "count = " + count);
                    os.flush();
                    progress = 100;
                    // The rename happens only after the whole body is written and flushed, so a
                    // file at filePath always means a complete download, which the exists check
                    // above relies on.
                    dest.renameTo(new File(filePath));
                    HandlerUtil.sendMessage(handler, 1);
                } else {
                    HandlerUtil.sendMessage(handler, 2);
                }
            } catch (MalformedURLException e) {
                HandlerUtil.sendMessage(handler, 2);
            } catch (IOException e) {
                HandlerUtil.sendMessage(handler, 2);
            } finally {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            HandlerUtil.sendMessage(handler, 1);
            progress = 100;
        }
    }

    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Posted once per service instance, before onStart supplies any data, so it starts as an
        // indeterminate bar at "0.0%".
        showNotification();
    }

    @Override
    public void onDestroy() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_TAG);
        }
        // Clearing here lets the next start for any URL begin a fresh download.
        runningTasks.clear();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        downloadInfo = (FunctionBean) intent.getExtras().getSerializable(getString(R.string.bundle_object));
        if (null != downloadInfo && !TextUtils.isEmpty(downloadInfo.getSize())) {
            fileSize = Float.parseFloat(downloadInfo.getSize());
            this.url = downloadInfo.getUrl();
            // The name is everything after the last '/', e.g. "…/files/app-v2.apk" gives
            // "app-v2.apk". With no '/', lastIndexOf returns -1, and -1 + 1 = 0 keeps the whole
            // URL.
            this.filePath = AppPaths.apkDir + url.substring(url.lastIndexOf("/") + 1);
            if (!isInsideDir(AppPaths.apkDir, filePath)) {
                return;
            }
            // replace swaps every ".apk" occurrence; a name without ".apk" gives a tempPath equal
            // to filePath.
            this.tempPath = filePath.replace(".apk", ".temp");
            startDownload();
        }
    }

}
