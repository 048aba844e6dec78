// Stand-in for ShareSDK's BitmapHelper (cn.sharesdk.framework.utils.BitmapHelper).
// Not the real library: loads share images from a file or a URL.
package cn.sharesdk.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class BitmapHelper {

	public static Bitmap getBitmap(String path) throws Exception {
		return getBitmap(path, 1);
	}

	public static Bitmap getBitmap(String path, int sampleSize) throws Exception {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap getBitmap(Context context, String url) throws Exception {
		InputStream in = new URL(url).openStream();
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
