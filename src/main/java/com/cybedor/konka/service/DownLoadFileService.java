/*
 * Downloads a file described by a FunctionBean into AppPaths.downloadDir, shows progress in a
 * notification and opens the result in a viewer app. onStart reads the bean, builds the target
 * path and drops names that resolve outside that directory. It then either opens an existing file
 * or shows the notification and calls startDownload. startDownload posts progressTask to handler
 * and runs downloadFile on a new thread, which writes a .tmp file, renames it and sends message 1
 * on success or 2 on failure to handler. onDownloadFinished and onDownloadFailed stop
 * progressTask, rewrite the notification and stop the service.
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
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.HandlerUtil;
import com.cybedor.konka.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadFileService extends Service {

    private NotificationManager notificationManager;
    private Notification notification;
    private int notificationId;
    /**
     * Expected size, parsed from the bean's size string in onStart. updateProgress divides the
     * file length in bytes by it, so it must be a byte count for the percentage to mean anything.
     */
    private Float fileSize;
    private String cookie;
    private FunctionBean downloadInfo;

    /**
     * Percentage from 0 to 100, written by updateProgress and by the download thread on
     * completion.
     */
    double progress = 0;

    String url;
    String filePath;

    /**
     * 更新notification中的进度条
     */
    final void updateProgress() {
        // The long length divided by the unboxed float gives a float, so fractions survive: 256000
        // of 1024000 bytes gives 0.25, times 100 is 25.0, shown as 25%.
        progress = (new File(filePath).length() / fileSize * 100);
        notification.contentView.setTextViewText(R.id.notifyTxt, getString(R.string.downloading_apk)
                + ((int) progress) + "%");
        notification.contentView.setProgressBar(R.id.notifyProgressBar, 100, (int) progress, false);
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 显示notification通知
     */
    private void showNotification() {
        Intent completingIntent = new Intent();
        // FLAG_IMMUTABLE satisfies the platform rule that pending intents declare their
        // mutability.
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
        notificationManager.notify(notificationId, notification);
    }

    private void openFile(String path, String format) {
        File file = new File(path);
        if (file.exists()) {
            try {
                Intent intent = new Intent();
                // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), format);
                startActivity(intent);
            } catch (Exception e) {
                // The extension runs from the last dot to the end, such as ".pdf" for
                // "report.pdf". It fills the toast saying no app can open the file.
                String fileName = downloadInfo.getName().substring(
                        downloadInfo.getName().lastIndexOf("."),
                        downloadInfo.getName().length());
                ToastUtil.show(TApplication.appContext, String.format(getString(R.string.has_no_application_to_open), fileName));
            }
        }
    }

    private void startDownload() {
        handler.postDelayed(progressTask, 1000);
        // Network and file work run off the main thread, where Android forbids network access.
        new Thread(new DownLoadFileRunnable(DownLoadFileService.this)).start();
    }

    /**
     * 下载完成
     */
    final void onDownloadFinished() {
        progress = 100;
        handler.removeCallbacks(progressTask);
        // AUTO_CANCEL replaces NO_CLEAR so the finished notification can be dismissed.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentView.setViewVisibility(R.id.install_tips, View.VISIBLE);
        notification.contentView.setViewVisibility(R.id.notifyProgressBar, View.GONE);
        notification.contentView.setTextViewText(R.id.notifyTxt, getString(R.string.download_success));
        notificationManager.notify(notificationId, notification);
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.DownLoadFileService");
        intent.setPackage(getPackageName());
        // The intent is limited to this package because implicit service intents are rejected.
        // Stopping the service also triggers onDestroy, which cancels the same notification id.
        stopService(intent);
        notificationManager.cancel(notificationId);
        // The file is opened with the MIME type taken from the bean.
        openFile(filePath, downloadInfo.getType());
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
        notificationManager.notify(notificationId, notification);
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.DownLoadFileService");
        intent.setPackage(getPackageName());
        stopService(intent);
    }

    Handler handler = new DownLoadFileHandler(this);

    Runnable progressTask = new DownLoadFileProgressRunnable(this);

    public void downloadFile(String url, String filePath) {
        int count;
        InputStream is;
        OutputStream os = null;
        // written beside the file and renamed to it once complete, so a partial file is never
        // taken for a finished one
        File destFile = new File(filePath + ".tmp");
        if (!new File(AppPaths.downloadDir).exists()) {
            new File(AppPaths.downloadDir).mkdirs();
        }
        try {
            URL realUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            // The bean's url id travels as the Cookie header.
            conn.setRequestProperty("Cookie", cookie);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            int responseCode = conn.getResponseCode();
            // Only status 200 counts as success; every other status code reports failure through
            // message 2.
            if (responseCode == 200) {
                is = conn.getInputStream();
                destFile.createNewFile();
                os = new FileOutputStream(destFile);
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
                // Renaming publishes the finished file under its real name only after the copy
                // completes.
                destFile.renameTo(new File(filePath));
                // What-code 1 signals success and 2 signals failure to handler.
                HandlerUtil.sendMessage(handler, 1);
            } else {
                HandlerUtil.sendMessage(handler, 2);
            }
        } catch (MalformedURLException e) {
            HandlerUtil.sendMessage(handler, 2);
        } catch (IOException e) {
            // Removes a partial .tmp file so a retry starts fresh.
            destFile.delete();
            HandlerUtil.sendMessage(handler, 2);
        } finally {
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before the prefix test, so a name like
     * "../x.apk" is rejected. Appending the separator means dir itself does not pass, and neither
     * does a sibling such as "downloads2" beside "downloads". Any IOException counts as outside.
     */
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
    }

    @Override
    public void onDestroy() {
        // The manager is set only by showNotification. It stays null when an existing file was
        // opened or the start was refused.
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // The bean is stored in the extras under a key taken from a string resource.
        downloadInfo = (FunctionBean) intent.getExtras().getSerializable(getString(R.string.pScanResults));
        if (null != downloadInfo && !TextUtils.isEmpty(downloadInfo.getSize())) {
            fileSize = Float.parseFloat(downloadInfo.getSize());
            this.url = downloadInfo.getUrl();
            this.filePath = AppPaths.downloadDir + downloadInfo.getName();
            // Refuses names that would write outside the download directory.
            if (!isInsideDir(AppPaths.downloadDir, filePath)) {
                return;
            }
            this.cookie = downloadInfo.getUrlId();
            // A time-based id, truncated to int, gives each start its own notification id.
            notificationId = (int) System.currentTimeMillis();
            // An already downloaded file is opened directly, and the service stops without
            // downloading anything.
            if (new File(filePath).exists()) {
                openFile(filePath, downloadInfo.getType());
                Intent stopIntent = new Intent();
                stopIntent.setAction("com.cybedor.konka.service.DownLoadFileService");
                stopIntent.setPackage(getPackageName());
                stopService(stopIntent);
            } else {
                showNotification();
                startDownload();
            }
        }

    }

}
