package com.cybedor.konka.onekeyshare;

import java.util.Arrays;
import java.util.List;

/**
 * Decides which ShareSDK platforms stay out of the platform list: every platform that is not one
 * of the outside channels of the app's share panel.
 */
class PlatformFilter {

	private static final List<String> SHOWN = Arrays.asList("WechatMoments", "Wechat", "QQ",
			"QZone", "TencentWeibo", "SinaWeibo", "ShortMessage", "Email");

	static boolean isHidden(String name) {
		return !SHOWN.contains(name);
	}
}
