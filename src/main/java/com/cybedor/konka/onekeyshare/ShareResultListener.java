package com.cybedor.konka.onekeyshare;

import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Forwards share results to the given handler. Only the SinaWeibo and TencentWeibo platforms are
 * reported, and cancels are ignored.
 */
public class ShareResultListener implements PlatformActionListener {
	private Handler handler;

	public ShareResultListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> hash) {
		// A SinaWeibo or TencentWeibo completion sends message 31. Other platforms complete
		// silently.
		String plafrom_name = platform.getName();
		if (plafrom_name.equals("SinaWeibo") || plafrom_name.equals("TencentWeibo")) {
			handler.sendEmptyMessage(31);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();
		String plafrom_name = platform.getName();
		// Both Weibo platforms send the same message 32, so the handler cannot tell which one
		// failed.
		if (plafrom_name.equals("SinaWeibo")) {
			handler.sendEmptyMessage(32);
		} else if (plafrom_name.equals("TencentWeibo")) {
			handler.sendEmptyMessage(32);
		}
	}
}
