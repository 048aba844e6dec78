package com.cybedor.konka.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cybedor.konka.config.AppPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares picked or downloaded pictures for sending: each is scaled down and saved as JPEG into
 * AppPaths.imageDir, with a thumbnail of the same name in AppPaths.thumbDir.
 */
public class TextEncoder {

	private static final int MAX_SIZE = 1280;

	private static final int THUMB_SIZE = 200;

	/**
	 * Takes the picture from a local path or downloads it, then saves it under fileName. The path
	 * of the saved picture, or null when it could not be read.
	 */
	public String download(String url, String fileName) {
		String source = url;
		// Anything that is not an existing file is taken as a URL and downloaded into the cache
		// under its MD5 name.
		if (!new File(url).exists()) {
			source = DateUtils.getCachePath(url);
			try {
				new HttpRequest().downloadFile(url, source);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		return saveImage(source, fileName);
	}

	/**
	 * Saves every picture of a comma-separated path list under a new name; the new paths, joined
	 * the same way. Pictures that cannot be read are left out.
	 */
	public String encode(String paths) {
		StringBuilder result = new StringBuilder();
		String[] items = paths.split(",");
		for (int i = 0; i < items.length; i++) {
			if (TextUtils.isEmpty(items[i])) {
				continue;
			}
			// Time plus index keeps names apart within one call, e.g. "<millis>_2.jpg" for the
			// third path.
			String saved = saveImage(items[i], System.currentTimeMillis() + "_" + i + ".jpg");
			if (saved != null) {
				if (result.length() > 0) {
					result.append(",");
				}
				result.append(saved);
			}
		}
		return result.toString();
	}

	private String saveImage(String sourcePath, String fileName) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Bounds only: no pixels are loaded, just outWidth and outHeight; an unreadable file gives
		// -1, so the loop ends at once.
		BitmapFactory.decodeFile(sourcePath, options);
		int sampleSize = 1;
		// The sample size doubles until the long side fits 1280: 5000 px gives 4 (1250 px), 2000
		// px gives 2 (1000 px).
		while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
		if (bitmap == null) {
			return null;
		}
		saveBitmap(AppPaths.imageDir, fileName, bitmap);
		Bitmap thumb = bitmap;
		// For example, 1000x750 gives scale 0.2, a 200x150 thumbnail.
		float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
		// Only shrinks: a picture already at most 200 px on its long side is saved as its own
		// thumbnail.
		if (scale < 1f) {
			thumb = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
					(int) (bitmap.getHeight() * scale), true);
		}
		saveBitmap(AppPaths.thumbDir, fileName, thumb);
		return AppPaths.imageDir + fileName;
	}

	/**
	 * 保存图片 as JPEG into dir, which must end with "/".
	 */
	public static void saveBitmap(String dir, String fileName, Bitmap bitmap) {
		DirectoryUtils.createDir(dir);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(dir + fileName);
			// JPEG quality 90 of 100.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
