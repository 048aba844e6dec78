/*
 * Starts a background ImageLoadTask for an image, giving it this loader, a local path (url itself
 * when that file exists, else DateUtils.getCachePath(url)), the url, context and callback.
 */
package com.cybedor.konka.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.cybedor.konka.interf.OnBitmapLoadedListener;

import java.io.File;

public class ImageLoader {

    Bitmap bitmap;

    public void loadImage(Context context, String url, OnBitmapLoadedListener callback) {
    	File file = new File(url);
    	String localPath = url;
    	if (!file.exists()) {
			localPath = DateUtils.getCachePath(url);
		}

        bitmap = null;

        Thread loadImageThread = new Thread(new ImageLoadTask(this, localPath, url, context, callback));
        loadImageThread.start();
    }
}
