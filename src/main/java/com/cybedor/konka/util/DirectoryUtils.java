package com.cybedor.konka.util;

import com.cybedor.konka.config.AppPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 目录和文件操作 on the app folders of AppPaths.
 */
public class DirectoryUtils {

	/**
	 * 创建应用目录
	 */
	public static void initDirectories() {
		// cameraPhotoPath names a file, so only its parent folder is created.
		String[] dirs = { AppPaths.imageDir, AppPaths.thumbDir, AppPaths.voiceDir, AppPaths.videoDir,
				AppPaths.videoThumbDir, AppPaths.apkDir, AppPaths.downloadDir, AppPaths.FILE_DIR, AppPaths.cacheDir,
				AppPaths.logDir, AppPaths.imageSavePath, AppPaths.IMAGE_COPY_DIR,
				new File(AppPaths.cameraPhotoPath).getParent() };
		for (String dir : dirs) {
			createDir(dir);
		}
	}

	public static void createDir(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			// mkdirs also creates missing parent folders; its result is not checked.
			file.mkdirs();
		}
	}

	/**
	 * Deletes a file, or a folder with everything in it.
	 */
	public static void delete(File file) {
		if (file.isDirectory()) {
			// listFiles gives null for a folder it cannot read; the folder then keeps its files
			// and cannot be deleted.
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					// Children go first because File.delete removes only empty folders.
					delete(child);
				}
			}
		}
		file.delete();
	}

	/**
	 * 清除缓存: empties the cache folder and leaves it in place for new downloads.
	 */
	public static void clearCache() {
		File cacheDir = new File(AppPaths.cacheDir);
		delete(cacheDir);
		// delete also removed the folder itself, so it is made again.
		cacheDir.mkdirs();
	}

	/**
	 * Copies source to target; false when the copy failed.
	 */
	public static boolean copyFile(File source, File target) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(source);
			// An existing target is overwritten; its folder must already exist.
			out = new FileOutputStream(target);
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Total size in bytes of everything under the path.
	 */
	public static float getDirSize(String path) {
		return sizeOf(new File(path));
	}

	private static long sizeOf(File file) {
		if (!file.exists()) {
			return 0;
		}
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	/**
	 * Size of a file or folder in the given unit: 1 B, 2 KB, 3 MB, 4 GB; two decimals.
	 */
	public static double getFileSize(String path, int unit) {
		// Unit 1 divides zero times, unit 3 twice: 3145728 bytes in unit 3 gives 3.0.
		double size = sizeOf(new File(path));
		for (int i = 1; i < unit; i++) {
			size /= 1024;
		}
		// new BigDecimal(double) takes the exact binary value, so the rounding applies to that
		// value.
		return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * True for an existing, non-empty file.
	 */
	public static boolean isFileAvailable(String path) {
		File file = new File(path);
		return file.exists() && file.length() > 0;
	}
}
