/*
 * Loads the ShareSDK platform list on a background thread, records the platform named by the share
 * data's "platform" entry as the page's target, and then replaces page.platforms with only the
 * non-custom platforms that PlatformFilter does not hide.
 */
package com.cybedor.konka.onekeyshare;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;

class PlatformLoader extends Thread {
	final ShareEditPage page;

	PlatformLoader(ShareEditPage page) {
		this.page = page;
	}

	public void run() {
		this.page.platforms = ShareSDK.getPlatformList();
		if (this.page.platforms != null) {
			ArrayList arr = new ArrayList();
			for (Platform p : this.page.platforms) {
				String name = p.getName();
				// The target match runs before the filter, so a custom or hidden platform can
				// still become the target.
				if (name.equals(this.page.shareData.get("platform"))) {
					this.page.targetPlatform = p;
				}

				if ((!(p instanceof CustomPlatform)) && (!PlatformFilter.isHidden(name))) {
					arr.add(p);
				}
			}

			this.page.platforms = new Platform[arr.size()];
			for (int i = 0; i < this.page.platforms.length; i++)
				this.page.platforms[i] = ((Platform) arr.get(i));
		}
	}
}
