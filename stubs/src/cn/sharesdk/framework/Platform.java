// Stand-in for ShareSDK's Platform (cn.sharesdk.framework.Platform).
// Not the real library and no outside share service: share() hands nothing to another app or
// server; it reports completion to the platform's PlatformActionListener on the main looper, as
// the service's callback would.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

	/** The values of one share, by the keys the app's onekeyshare code uses. */
	public static class ShareParams {
		final HashMap<String, Object> params;

		public ShareParams(HashMap<String, Object> params) {
			this.params = params;
		}
	}

	private static final int ACTION_SHARE = 9;

	private final String name;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private PlatformActionListener listener;

	protected Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Unlike ShareSDK, reports success without sending anything; with no listener the share is
	 * dropped.
	 */
	public void share(ShareParams params) {
		final PlatformActionListener target = listener;
		if (target == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				target.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
			}
		});
	}
}
