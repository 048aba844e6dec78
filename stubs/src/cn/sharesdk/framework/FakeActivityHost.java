// Stand-in part of ShareSDK (no public counterpart the app names): the Activity that carries a
// FakeActivity page. Not the real library. It must be declared in the app's manifest.
package cn.sharesdk.framework;

import android.app.Activity;
import android.os.Bundle;

public class FakeActivityHost extends Activity {

	private FakeActivity page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		page = FakeActivity.take(getIntent().getStringExtra(FakeActivity.EXTRA_PAGE));
		if (page == null) {
			finish();
			return;
		}
		page.setActivity(this);
		page.onCreate();
	}

	@Override
	public void onBackPressed() {
		if (page != null) {
			page.finish();
		} else {
			super.onBackPressed();
		}
	}
}
