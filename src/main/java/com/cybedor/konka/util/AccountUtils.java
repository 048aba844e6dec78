package com.cybedor.konka.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.cybedor.konka.interf.TApplication;

/**
 * 应用版本和设备信息, plus phone and mail actions.
 */
public class AccountUtils {

	private static PackageInfo getPackageInfo() throws NameNotFoundException {
		Context context = TApplication.appContext;
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	}

	public static String getVersionName() {
		try {
			return getPackageInfo().versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static int getVersionCode() {
		try {
			return getPackageInfo().versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static String getDeviceId() {
		return Settings.Secure.getString(TApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Newer systems report a fixed placeholder address instead of the real one.
	 */
	public static String getMacAddress() {
		WifiManager wifiManager = (WifiManager) TApplication.appContext.getSystemService(Context.WIFI_SERVICE);
		return wifiManager.getConnectionInfo().getMacAddress();
	}

	/**
	 * 打开拨号界面
	 */
	public static void call(Context context, String number) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

	/**
	 * 打开邮件编辑
	 */
	public static void sendMail(Context context, String subject, String text, String[] to) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, to);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(intent);
	}
}
