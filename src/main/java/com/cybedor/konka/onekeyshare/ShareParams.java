package com.cybedor.konka.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * One-key share: collects the share data under the keys ShareEditPage reads, then show() opens
 * the edit page for the chosen platform, or shares at once when silent. The edit page hands the
 * edited data back through onShare, which shares it on the platform and reports to the callback.
 */
public class ShareParams implements ShareCallback {
	private HashMap<String, Object> shareData = new HashMap<String, Object>();
	private boolean silent;
	private PlatformActionListener callback;

	public void setNotification(int icon, String title) {
		shareData.put("notifyIcon", icon);
		shareData.put("notifyTitle", title);
	}

	public void setTitle(String title) {
		shareData.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		shareData.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		shareData.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		shareData.put("imageUrl", imageUrl);
	}

	public void setUrl(String url) {
		shareData.put("url", url);
	}

	public void setSite(String site) {
		shareData.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		shareData.put("siteUrl", siteUrl);
	}

	public void setVenueName(String venueName) {
		shareData.put("venueName", venueName);
	}

	public void setVenueDescription(String venueDescription) {
		shareData.put("venueDescription", venueDescription);
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setPlatform(String platform) {
		shareData.put("platform", platform);
	}

	public void disableSsoWhenAuthorize() {
		shareData.put("disableSSO", true);
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		ShareSDK.initSDK(context);
		if (silent) {
			Platform[] platforms = ShareSDK.getPlatformList();
			for (Platform platform : platforms) {
				if (platform.getName().equals(shareData.get("platform"))) {
					HashMap<Platform, HashMap<String, Object>> data = new HashMap<Platform, HashMap<String, Object>>();
					data.put(platform, shareData);
					onShare(data);
				}
			}
		} else {
			ShareEditPage page = new ShareEditPage();
			page.setShareData(shareData);
			page.setCallback(this);
			page.show(context);
		}
	}

	@Override
	public void onShare(HashMap<Platform, HashMap<String, Object>> data) {
		for (Platform platform : data.keySet()) {
			platform.setPlatformActionListener(callback);
			platform.share(new Platform.ShareParams(data.get(platform)));
		}
	}
}
