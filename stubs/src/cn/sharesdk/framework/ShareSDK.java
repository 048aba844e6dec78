// Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK).
// Not the real library: serves one stand-in Platform for each outside channel of the app's share
// panel. The list exists once initSDK has run.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/**
	 * A fixed list here, unlike ShareSDK's configured one.
	 */
	private static final String[] PLATFORM_NAMES = { "Wechat", "WechatMoments", "QQ", "QZone",
			"TencentWeibo", "SinaWeibo", "ShortMessage", "Email" };

	private static Platform[] platforms;

	public static synchronized void initSDK(Context context) {
		if (platforms == null) {
			Platform[] list = new Platform[PLATFORM_NAMES.length];
			for (int i = 0; i < list.length; i++) {
				list[i] = new Platform(PLATFORM_NAMES[i]);
			}
			platforms = list;
		}
	}

	public static synchronized Platform[] getPlatformList() {
		return platforms;
	}
}
