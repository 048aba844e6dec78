/*
 * Background job that fills the owning ImageLoader's bitmap field from a local file, downloading
 * the file from the remote URL first when it is missing. It then posts an ImageLoadNotifier to the
 * UI thread to deliver the result. The context must be an Activity, or the cast before posting
 * throws.
 */
package com.cybedor.konka.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.cybedor.konka.interf.OnBitmapLoadedListener;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;

class ImageLoadTask implements Runnable {
	final String localPath;
	final String remoteUrl;
	final Context context;
	final OnBitmapLoadedListener callback;
	final ImageLoader owner;

	ImageLoadTask(ImageLoader imageLoader, String filepath,
			String remoteUrl, Context context, OnBitmapLoadedListener callback) {
		this.owner = imageLoader;
		this.localPath = filepath;
		this.remoteUrl = remoteUrl;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (new File(localPath).exists()) {
			// 读取本地文件
			owner.bitmap = BitmapFactory.decodeFile(localPath);
			if (owner.bitmap == null) {
				// A file that decodes to null is deleted, so the next run for this path downloads
				// it again instead of failing on it.
				new File(localPath).delete();
			}
		} else {
			// 下载图片
			try {
				// Download errors are only printed; the existence check below decides whether a
				// decode is tried.
				new HttpRequest().downloadFile(remoteUrl, localPath);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// If the download left no file, the bitmap field is not assigned before the callback
			// runs.
			if (new File(localPath).exists()) {
				owner.bitmap = BitmapFactory.decodeFile(localPath);
			}
		}

		/* re-invoke this in the main UI thread */
		((Activity) context).runOnUiThread(new ImageLoadNotifier(this));
	}
}
