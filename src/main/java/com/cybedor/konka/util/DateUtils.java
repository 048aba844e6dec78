package com.cybedor.konka.util;

import com.cybedor.konka.config.AppPaths;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式化, plus the small string and path helpers used with it. Times come either as
 * milliseconds or as text in the form "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

	private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * null, and the text "null" that JSON gives for a null value, become "".
	 */
	public static String cleanValue(String value) {
		if (value == null || value.equals("null")) {
			return "";
		}
		return value;
	}

	/**
	 * Digits are read as milliseconds, anything else as "yyyy-MM-dd HH:mm:ss"; null when neither
	 * fits.
	 */
	private static Date parse(String time) {
		if (time == null) {
			return null;
		}
		// All digits are taken as epoch milliseconds, e.g. "0" is 1970-01-01 UTC; a number beyond
		// the long range throws NumberFormatException.
		if (time.matches("[0-9]+")) {
			return new Date(Long.parseLong(time));
		}
		try {
			// Parsed in the default time zone and leniently, so an out-of-range field such as
			// month 13 rolls into the next year.
			return new SimpleDateFormat(DEFAULT_PATTERN).parse(time);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	/**
	 * A time that cannot be read is returned as it is.
	 */
	public static String format(String time, String pattern) {
		Date date = parse(time);
		if (date == null) {
			return time;
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Reads the time with fromPattern and writes it with toPattern; a time that cannot be read is
	 * returned as it is.
	 */
	public static String format(String time, String fromPattern, String toPattern) {
		try {
			// time must be non-null, since only ParseException is caught.
			Date date = new SimpleDateFormat(fromPattern).parse(time);
			return new SimpleDateFormat(toPattern).format(date);
		} catch (ParseException e) {
			return time;
		}
	}

	/**
	 * Short form for lists: "HH:mm" today, "MM-dd HH:mm" this year, "yyyy-MM-dd" before.
	 */
	public static String formatDisplayTime(String time) {
		Date date = parse(time);
		if (date == null) {
			return time;
		}
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		String pattern;
		// The year is checked first, so the same day of the year in another year still gets the
		// full date.
		if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
			pattern = "yyyy-MM-dd";
		} else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
			pattern = "MM-dd HH:mm";
		} else {
			pattern = "HH:mm";
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Negative, zero or positive as time1 is before, equal to or after time2. Times that cannot
	 * be read are compared as text.
	 */
	public static int compare(String time1, String time2) {
		Date date1 = parse(time1);
		Date date2 = parse(time2);
		if (date1 == null || date2 == null) {
			// Reached when either side cannot be read; time1 must then be non-null.
			return time1.compareTo(time2);
		}
		return date1.compareTo(date2);
	}

	/**
	 * Milliseconds as whole seconds, for example "12500" gives 12".
	 */
	public static String formatDuration(String millis) {
		// Integer division drops the remainder: "999" gives 0" and "1999" gives 1".
		return Long.parseLong(millis) / 1000L + "\"";
	}

	/**
	 * 文件大小, for example 1536 gives "1.50KB".
	 */
	public static String formatSize(float bytes) {
		DecimalFormat df = new DecimalFormat("0.00");
		// Each unit starts at 1024 of the one below, and rounding can reach 1024: 1048575 bytes
		// gives "1024.00KB".
		if (bytes < 1024f) {
			return df.format(bytes) + "B";
		} else if (bytes < 1024f * 1024f) {
			return df.format(bytes / 1024f) + "KB";
		} else if (bytes < 1024f * 1024f * 1024f) {
			return df.format(bytes / (1024f * 1024f)) + "MB";
		}
		return df.format(bytes / (1024f * 1024f * 1024f)) + "GB";
	}

	/**
	 * Cache file of a downloaded URL, named by the MD5 of the URL.
	 */
	public static String getCachePath(String url) {
		try {
			// The 16 digest bytes give a 32-character hex name, the same length for every URL.
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
			StringBuilder name = new StringBuilder();
			for (byte b : digest) {
				// & 0xff maps each byte to 0 to 255, two hex digits each, e.g. -1 gives "ff".
				name.append(String.format("%02x", b & 0xff));
			}
			return AppPaths.cacheDir + name;
		} catch (NoSuchAlgorithmException e) {
			// The hash code can be negative and can be shared by two URLs.
			return AppPaths.cacheDir + url.hashCode();
		}
	}

	/**
	 * Cache file of a URL stored under the given name instead of the digest.
	 */
	public static String getCachePath(String url, String name) {
		return AppPaths.cacheDir + name;
	}

	/**
	 * The file of url inside dir, under the last part of the URL.
	 */
	public static String getFilePath(String url, String dir) {
		// Everything after the last '/'; a URL without '/' is used whole, and a query string stays
		// in the name. dir must end with the separator.
		return dir + url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * 缩略图路径: the same name in the thumbnail folder.
	 */
	public static String getThumbPath(String imagePath) {
		// Every occurrence of the image folder text is replaced, so a path outside
		// AppPaths.imageDir comes back unchanged.
		return imagePath.replace(AppPaths.imageDir, AppPaths.thumbDir);
	}

	/**
	 * Copies the file into dir under its own name; the new path, or null when the copy failed.
	 */
	public static String copyFile(String path, String dir) {
		File source = new File(path);
		// dir must end with the separator, as it is joined by plain concatenation.
		String target = dir + source.getName();
		if (DirectoryUtils.copyFile(source, new File(target))) {
			return target;
		}
		return null;
	}
}
