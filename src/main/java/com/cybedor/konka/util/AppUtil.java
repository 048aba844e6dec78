package com.cybedor.konka.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.cybedor.konka.interf.TApplication;

import java.io.File;

/**
 * 已安装应用和文件打开
 */
public class AppUtil {

	/**
	 * Opens the file with the app registered for its type; an .apk starts the installer.
	 */
	public static void openFile(File file) {
		String name = file.getName();
		String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), type);
		TApplication.appContext.startActivity(intent);
	}

	public static boolean isAppInstalled(String packageName) {
		Context context = TApplication.appContext;
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}
}
