package com.cybedor.konka.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * Receives the edited share data from ShareEditPage, keyed by the platform to share to.
 */
public interface ShareCallback {

	public void onShare(HashMap<Platform, HashMap<String, Object>> data);

}
