/*
 * Shows one mail attachment handed over in the launching Intent, then opens a local copy or
 * downloads it first. onAfterSetup is the only place that sets attachment, and initData uses it to
 * build the local path under AppPaths.FILE_DIR and pick open or download; if attachment is still
 * null, nothing is shown. startDownload runs downloadFile on a new thread, which sends integer
 * codes to the handler. The code sent on success is followed by onDownloadComplete, which opens
 * the file. totalLength, downloaded and progress are fields written by that worker thread.
 */
package com.cybedor.konka.activity.email;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.config.AppPaths;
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

public class FilePeviewAcitity extends BaseActivity {

	/**
	 * Built with this activity. downloadFile sends it -1 once the length is known, 0 for each
	 * chunk, 1 on success and 2 on every failure path.
	 */
	private Handler handler = new FilePreviewHandler(this);

	private TextView nameView;
	TextView sizeView;
	private ImageView imageView;
	private Button openButton;
	ProgressBar progressBar;
	String localPath;
	FunctionBean attachment;
	String url;
	/**
	 * Set from the Content-Length header. HttpURLConnection gives -1 when the server sends no
	 * length.
	 */
	int totalLength;
	double progress = 0;
	/**
	 * Running byte count, written from the download thread after each chunk.
	 */
	int downloaded = 0;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_file_preview;
	}

	@Override
	protected void initViews() {
		nameView = (TextView) findViewById(R.id.file_icon_name);
		sizeView = (TextView) findViewById(R.id.file_size_txt);
		imageView = (ImageView) findViewById(R.id.left_image);
		openButton = (Button) findViewById(R.id.file_open_button);
		progressBar = (ProgressBar) findViewById(R.id.progress);
	}

	@Override
	protected void initData() {
		titleView.setTitle(R.string.email_attachment_peview);
		if (attachment != null) {
			url = attachment.getUrl();
			// 文件的本地全路径=报存文件的父目录+文件名
			localPath = AppPaths.FILE_DIR + attachment.getName();
			// The file on disk is named without the extension, but the label has one: name
			// "report" and type "pdf" give the file FILE_DIR + "report" and the label
			// "report.pdf".
			nameView.setText(attachment.getName() + "." + attachment.getType());
			sizeView.setText(attachment.getSize() + "M");
			File local = new File(localPath);
			// Existence alone counts as a finished download, which is why a failed download
			// deletes its partial file. A name that resolves outside FILE_DIR, such as "../x",
			// fails the check and falls through to startDownload, where downloadFile rejects it
			// again and sends 2.
			if (local.exists() && isInsideFileDir(local)) {
				openFile(localPath, attachment.getType());
				openButton.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			} else {
				startDownload();
			}
		}
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		openButton.setOnClickListener(new FilePreviewClickListener(this));
	}

	@Override
	protected void onAfterSetup() {
		Bundle b = getIntent().getExtras();
		if (b != null) {
			attachment = (FunctionBean) b
					.getSerializable(getString(R.string.PARAM_ATTACHMENT));
		}
	}

	/**
	 * Opens only files that exist inside FILE_DIR; anything else starts a new download. Any
	 * failure, such as no app handling the Intent, is only logged.
	 */
	final void openFile(String file, String type) {
		File f = new File(file);
		if (f.exists() && isInsideFileDir(f)) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.addCategory(Intent.CATEGORY_DEFAULT);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				Uri uri = Uri.fromFile(f);
				String lowerType = type.toLowerCase();
				if (lowerType.contains("png") || lowerType.contains("jpg")) {
					i.setDataAndType(uri, "image/*");
				} else if (lowerType.contains("pdf")) {
					i.setDataAndType(uri, "application/pdf");
				} else if (lowerType.contains("txt")) {
					i.setDataAndType(uri, "text/plain");
				} else if (lowerType.contains("video")) {
					i.putExtra("oneshot", 0);
					i.putExtra("configchange", 0);
					i.setDataAndType(uri, "video/*");
				} else if (lowerType.contains("chm")) {
					i.setDataAndType(uri, "application / x-chm");
				} else if (lowerType.contains("word")) {
					i.setDataAndType(uri, "application/msword");
				} else if (lowerType.contains("excel")) {
					i.setDataAndType(uri, "application/vnd.ms-excel");
				} else if (lowerType.contains("ppt")) {
					i.setDataAndType(uri, "application/vnd.ms-powerpoint");
				}

				startActivity(i);
			} catch (Exception e) {
				Log.i("com.cybedor.konka", e.getMessage());
			}
		} else {
			startDownload();
		}
	}

	final void startDownload() {
		new Thread(new FilePreviewRunnable(this)).start();
	}

	/**
	 * Canonical paths resolve ".." and symbolic links. The trailing separator stops a sibling such
	 * as "/data/files2/a" from passing a base of "/data/files". Any IOException counts as outside.
	 */
	private static boolean isInsideFileDir(File file) {
		try {
			String base = new File(AppPaths.FILE_DIR).getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	final void showDownloadError() {
		ToastUtil.show(context, "下载错误");
	}

	final void onDownloadComplete() {
		progress = 100;
		openButton.setVisibility(View.VISIBLE);
		openFile(localPath, attachment.getType());
	}

	/**
	 * Runs on the worker thread that startDownload creates. The steps are: check the target,
	 * create the directory if needed, send a GET, stream the body in 1024-byte chunks, flush, then
	 * send 1. A non-200 reply sends 2 and writes nothing.
	 */
	public void downloadFile(String fileUrl, String downloadFile) {
		InputStream serverInputStream = null; // Input stream for server
												// packets
		OutputStream fileOutputStream = null; // Output stream for writing file

		File download = new File(downloadFile);
		if (!isInsideFileDir(download)) {
			HandlerUtil.sendMessage(handler, 2);
			return;
		}
		if (!new File(AppPaths.FILE_DIR).exists()) {
			new File(AppPaths.FILE_DIR).mkdirs();
		}
		try {

			URL url = new URL(fileUrl);
			HttpURLConnection serverConnection = (HttpURLConnection) url
					.openConnection();
			serverConnection.setRequestMethod("GET");
			// Asks for an uncompressed body, so the Content-Length matches the bytes written and
			// downloaded can be compared with totalLength.
			serverConnection.setRequestProperty("Accept-Encoding", "identity");
			serverConnection.setDoInput(true);

			serverConnection.connect();

			if (serverConnection.getResponseCode() == 200) {
				serverInputStream = serverConnection.getInputStream();
				totalLength = serverConnection.getContentLength();

				HandlerUtil.sendMessage(handler, -1);

				download.createNewFile();
				fileOutputStream = new FileOutputStream(download);

				// Prepares buffer for receiving data
				byte[] byteBuffer = new byte[1024];
				int count = 0;
				int total = 0;
				boolean done = false;
				// Prepares to receive packets in a loop
				while (!done) {
					count = serverInputStream.read(byteBuffer);
					if (count == -1) {
						done = true;// complete
					} else {
						// Writes the data to the file
						fileOutputStream.write(byteBuffer, 0, count);
						total += count;
						downloaded = total;
						// One message per chunk. A 5000-byte body arrives as four 1024-byte reads
						// and one 904-byte read at most, so it sends five or more 0 messages.
						HandlerUtil.sendMessage(handler, 0);
					}
				}
				CrashLogger.trace("debug", "count = " + total);
				// Flushes output stream
				fileOutputStream.flush();
				progress = 100;
				download.renameTo(new File(downloadFile));
				HandlerUtil.sendMessage(handler, 1);
			} else {
				HandlerUtil.sendMessage(handler, 2);
			}

		} catch (MalformedURLException errorMalformedURL) {
			HandlerUtil.sendMessage(handler, 2);
		} catch (IOException errorIO) {
			// Deleting the partial file stops a later initData from treating a truncated file as
			// complete.
			download.delete();
			HandlerUtil.sendMessage(handler, 2);
		} finally {
			// Close file output stream
			try {
				fileOutputStream.close();
			} catch (Exception errorCloseFileOutputStream) {
				errorCloseFileOutputStream.printStackTrace();
			}
		}
	}

}
