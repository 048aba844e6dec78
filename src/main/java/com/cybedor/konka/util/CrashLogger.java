/*
 * Appends a crash report for a Throwable to a per-day log file under AppPaths.logDir. Each report
 * is one block: the time, a dash rule, the exception message, one line per stack frame, then an
 * equals rule. Reports from the same day build up in one file because it is opened in append mode.
 */
package com.cybedor.konka.util;

import com.cybedor.konka.config.AppPaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 错误信息收集类(定位行数)
 */
public class CrashLogger {
	public static void trace(Object message) {
		StackTraceElement[] stacks = new Throwable().getStackTrace();
		StackTraceElement s = stacks[1];
	}

	public static void trace(Object prefix, Object message) {
		StackTraceElement[] stacks = new Throwable().getStackTrace();
		StackTraceElement s = stacks[1];
	}

	public static void trace(Object prefix, Object message, boolean forwarding) {
		StackTraceElement[] stacks = new Throwable().getStackTrace();
		StackTraceElement s = stacks[1];
	}

	public static void debug(Object message) {
		StackTraceElement[] stacks = new Throwable().getStackTrace();
		StackTraceElement s = stacks[1];
	}

	public static void writeCrashLog(Throwable ex) {
		try {
			// The date part names the file as err followed by yyyy_MM_dd, so each file holds one
			// calendar day.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd");
			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String str = simpleDateFormat.format(curDate);
			String time = timeFormat.format(curDate);

			StringBuffer separator = new StringBuffer();
			StringBuffer separator2 = new StringBuffer();
			// Builds two 20-character rules: dashes under the time and equals signs closing the
			// entry.
			for (int i = 0; i < 20; i++) {
				separator.append("-");
				separator2.append("=");
			}

			StringBuffer buf = new StringBuffer();
			// Frames come from the cause when ex has one, otherwise from ex itself;
			// the message line still comes from ex.
			StackTraceElement[] frames = (ex.getCause() != null ? ex.getCause() : ex).getStackTrace();

			buf.append(time + "\n");
			buf.append(separator.toString() + "\n");
			buf.append(ex.getMessage() + "\n");
			for (int i = 0; i < frames.length; i++) {
				buf.append(frames[i].toString() + "\n");
			}
			buf.append(separator2.toString() + "\n");
			File logFile = new File(AppPaths.logDir + "err" + str);
			if (!logFile.exists())
				logFile.createNewFile();

			// Append mode keeps the earlier reports from the same day.
			FileOutputStream out = new FileOutputStream(logFile, true);

			CrashLogger.trace(buf);
			out.write(buf.toString().getBytes());
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
