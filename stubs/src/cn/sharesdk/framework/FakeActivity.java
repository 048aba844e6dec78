// Stand-in for ShareSDK's FakeActivity (cn.sharesdk.framework.FakeActivity).
// Not the real library: a page that is not an Activity itself; show() starts a
// FakeActivityHost, which hands the page its Activity and calls onCreate(). finish() asks
// onFinish() first (true keeps the page open), then closes the host.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class FakeActivity {

	static final String EXTRA_PAGE = "cn.sharesdk.framework.page";
	private static final HashMap<String, FakeActivity> waiting = new HashMap<String, FakeActivity>();

	public Activity activity;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Context getContext() {
		return activity;
	}

	public void onCreate() {
	}

	public boolean onFinish() {
		return false;
	}

	public void finish() {
		if (!onFinish()) {
			activity.finish();
		}
	}

	public void show(Context context) {
		String key = Integer.toHexString(System.identityHashCode(this));
		synchronized (waiting) {
			waiting.put(key, this);
		}
		Intent intent = new Intent(context, FakeActivityHost.class);
		intent.putExtra(EXTRA_PAGE, key);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	static FakeActivity take(String key) {
		synchronized (waiting) {
			return waiting.remove(key);
		}
	}
}
